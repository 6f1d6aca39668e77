/*
 * Out and inout parameter holder for a tHelloServer reference; it reads, writes and describes its
 * value through tHelloServerHelper.
 */
package quanevia.util.Test;

public final class tHelloServerHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts as null with the no-argument constructor; _read replaces it.
	 */
	public quanevia.util.Test.tHelloServer value;
	public tHelloServerHolder() { }
	public tHelloServerHolder(quanevia.util.Test.tHelloServer value) {
		this.value = value;
	}
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = quanevia.util.Test.tHelloServerHelper.read(_in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		quanevia.util.Test.tHelloServerHelper.write(_out,value);
	}
	public org.omg.CORBA.TypeCode _type() {
		return quanevia.util.Test.tHelloServerHelper.type();
	}
}
