/*
 * Holder that carries one tNotifyServer reference for out and inout parameters, delegating stream
 * and type work to tNotifyServerHelper.
 */
package quanevia.util.Test;

public final class tNotifyServerHolder implements org.omg.CORBA.portable.Streamable
{
	public quanevia.util.Test.tNotifyServer value;
	public tNotifyServerHolder() { }
	public tNotifyServerHolder(quanevia.util.Test.tNotifyServer value) {
		this.value = value;
	}
	/**
	 * Replaces the held value with the reference read from the stream.
	 */
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = quanevia.util.Test.tNotifyServerHelper.read(_in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		quanevia.util.Test.tNotifyServerHelper.write(_out,value);
	}
	public org.omg.CORBA.TypeCode _type() {
		return quanevia.util.Test.tNotifyServerHelper.type();
	}
}
