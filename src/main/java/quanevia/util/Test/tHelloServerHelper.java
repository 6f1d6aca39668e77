/*
 * Static helper for tHelloServer references: it puts references into an Any and takes them out,
 * reads and writes them on streams, and converts plain CORBA objects into typed references. Every
 * conversion first tries a direct Java cast. When the cast fails, it wraps the object's existing
 * delegate in a new _tHelloServerStub, so the stub and the original share one connection to the
 * target.
 */
package quanevia.util.Test;

public final class tHelloServerHelper
{
	/**
	 * Cached TypeCode; type() builds it on first use and returns the same instance afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type;

	public static void insert(org.omg.CORBA.Any a,quanevia.util.Test.tHelloServer that) {
		a.insert_Object(that,type());
	}

	public static quanevia.util.Test.tHelloServer extract(org.omg.CORBA.Any a) {
		// Extraction only proceeds when the Any holds an equivalent interface TypeCode; otherwise
		// BAD_OPERATION is thrown.
		if (a.type().equivalent(type()))
			return narrow(a.extract_Object());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The no-argument init returns the singleton ORB, which is enough to build a TypeCode.
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			_type = _orb.create_interface_tc(id(),"tHelloServer");
		}
		return _type;
	}

	public static String id() {
		return "IDL:quanevia/util/Test/tHelloServer:1.0";
	}

	public static quanevia.util.Test.tHelloServer read(org.omg.CORBA.portable.InputStream is) {
		org.omg.CORBA.Object obj = is.read_Object();
		try { 
			return (quanevia.util.Test.tHelloServer)obj;
		} catch (ClassCastException e) { 
			// The fallback assumes the object read from the stream is an ObjectImpl, because only
			// that type exposes a delegate to copy.
			org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl)obj;
			quanevia.util.Test._tHelloServerStub stub = new quanevia.util.Test._tHelloServerStub();
			stub._set_delegate(impl._get_delegate());
			return stub;
		}
	}

	public static void write(org.omg.CORBA.portable.OutputStream os,quanevia.util.Test.tHelloServer val) {
		os.write_Object(val);
	}

	public static quanevia.util.Test.tHelloServer narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		try {
			return (quanevia.util.Test.tHelloServer)obj;
		} catch (ClassCastException e) {
			// Asks the object whether it supports this repository id; a negative answer ends in
			// BAD_PARAM instead of a stub.
			if (obj._is_a(id())) {
				quanevia.util.Test._tHelloServerStub stub = new quanevia.util.Test._tHelloServerStub();
				org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl)obj;
				stub._set_delegate(impl._get_delegate());
				return stub;
			} else 
				throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	/**
	 * Same as narrow but without the _is_a check, so it wraps any non-null object in a stub
	 * whatever type the object actually has.
	 */
	public static quanevia.util.Test.tHelloServer unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		try {
			return (quanevia.util.Test.tHelloServer)obj;
		} catch (ClassCastException e) { 
			quanevia.util.Test._tHelloServerStub stub = new quanevia.util.Test._tHelloServerStub();
			org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl)obj;
			stub._set_delegate(impl._get_delegate());
			return stub;
		}
	}

}
