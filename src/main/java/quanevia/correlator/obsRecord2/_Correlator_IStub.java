/*
 * Client-side proxy for the Correlator_I interface, where every operation runs the same retry
 * loop. When the target is remote, the method opens a request named after the operation, marshals
 * its arguments, invokes it and reads any result, and releases the reply in a finally block. A
 * RemarshalException is swallowed so the loop tries again. When the target is collocated, the
 * method gets the servant through _servant_preinvoke, calls the operation directly and always
 * calls _servant_postinvoke. Application exceptions become UNKNOWN, except in the two operations
 * that declare a user exception.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL interface "Correlator_I".
 */

public class _Correlator_IStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements quanevia.correlator.obsRecord2.Correlator_I
{

		/**
		 * The repository ids the stub reports through _ids; only the Correlator_I id is listed.
		 */
		private static final String _type_ids[] = {
		"IDL:quanevia/correlator/obsRecord2/Correlator_I:1.0"
	};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * Tells _servant_preinvoke which operations type the servant must have, and each local branch
	 * casts so.servant to that type.
	 */
	public final static java.lang.Class _ob_opsClass = quanevia.correlator.obsRecord2.Correlator_IOperations.class;

public String getNotificationChannelName()
	{
		// The loop repeats only when a remote call raises RemarshalException or a local preinvoke
		// returns null; every other path returns or throws.
		while(true)
		{
			// _is_local is checked again on every attempt, so a retry can switch between the
			// remote branch and the local one.
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					// The second argument, true, marks the request as expecting a reply, and
					// _invoke returns that reply as the stream the result string is read from.
					_output = this._request("getNotificationChannelName",true);
					_input = this._invoke(_output);
					 String _result = _input.read_string();
					return _result;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					// No user exception is declared for this operation, so whatever id the reply
					// carries is reported as UNKNOWN with that id in the message.
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					// Runs on every exit from the try, including the retry path, so each attempt's
					// reply is released, even though _input may still be null if _invoke never
					// returned.
					this._releaseReply(_input);
				}
			}
			else
			{
				// Asks the ORB for the collocated servant for this operation, checked against
				// _ob_opsClass.
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getNotificationChannelName",_ob_opsClass);
				// A null ServantObject means the local servant cannot be used right now, so the
				// loop goes round and checks _is_local again.
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					return self.getNotificationChannelName();
				}
				finally
				{
					// Pairs with the preinvoke above and runs even if the servant throws.
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void setBandwidth(quanevia.correlator.obsRecord2.BandWidthType bandwidth, int frequency)
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setBandwidth",true);
					// Arguments are marshaled in parameter order, bandwidth through
					// BandWidthTypeHelper and then frequency as a 32-bit long, and the receiving
					// side must read them in that order.
					quanevia.correlator.obsRecord2.BandWidthTypeHelper.write(_output,bandwidth);
					_output.write_long(frequency);
					_input = this._invoke(_output);
					// No reply value is read, and returning here still runs the finally that
					// releases the reply.
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setBandwidth",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					// The local path hands the caller's arguments straight to the servant without
					// any marshaling.
					self.setBandwidth(bandwidth,frequency);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void setSim(boolean sim)
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setSim",true);
					_output.write_boolean(sim);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				// Same retry rule as the other operations: a null ServantObject sends the loop
				// back to check _is_local again.
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setSim",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					self.setSim(sim);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Unlike most operations here, this one may throw quanevia.util.UserException on both paths.
	 */
	public void setNoiseSourceState(boolean noiseSourceState)
		throws quanevia.util.UserException
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setNoiseSourceState",true);
					_output.write_boolean(noiseSourceState);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					// Only quanevia.util.UserException is declared here; it is unmarshaled from the
					// reply and rethrown, any other id becomes UNKNOWN.
					if (_id.equals(quanevia.util.UserExceptionHelper.id()))
					{
						throw quanevia.util.UserExceptionHelper.read(_input);
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setNoiseSourceState",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					// A UserException thrown by a local servant propagates directly, without the
					// reply-stream decoding the remote path uses.
					self.setNoiseSourceState(noiseSourceState);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void doDiagnostics()
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					// With no arguments, the request carries only the operation name.
					_output = this._request("doDiagnostics",true);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("doDiagnostics",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					self.doDiagnostics();
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

public void flattenPhase()
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("flattenPhase",true);
					_input = this._invoke(_output);
					// The reply carries no data, so _invoke finishing without an exception is the
					// only sign of success.
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("flattenPhase",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					self.flattenPhase();
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void setMode(quanevia.correlator.obsRecord2.ModeType mode)
	{
		while(true)
		{
			if(!this._is_local())
			{
				// The stream variables are declared inside the loop, so a remarshal retry builds a
				// new request from scratch.
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setMode",true);
					// The mode is sent as its numeric index through ModeTypeHelper, so a null mode
					// fails before _invoke is reached.
					quanevia.correlator.obsRecord2.ModeTypeHelper.write(_output,mode);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setMode",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					self.setMode(mode);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void setInputDelayTriplets(quanevia.correlator.obsRecord2.DelayTriplet[] triplets)
		throws quanevia.util.UserException
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setInputDelayTriplets",true);
					// The whole array is written as one sequence by DelayTripletSeqHelper, the
					// same helper DelayTripletSeqHolder uses for out and inout passing.
					quanevia.correlator.obsRecord2.DelayTripletSeqHelper.write(_output,triplets);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					// A quanevia.util.UserException from the servant is read from the reply and
					// rethrown; other ids become UNKNOWN.
					if (_id.equals(quanevia.util.UserExceptionHelper.id()))
					{
						throw quanevia.util.UserExceptionHelper.read(_input);
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setInputDelayTriplets",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					// The local servant receives the caller's own array rather than an unmarshaled
					// copy.
					self.setInputDelayTriplets(triplets);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void setWalshTable(int walshTable)
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setWalshTable",true);
					quanevia.correlator.obsRecord2.WalshTableSeqHelper.write(_output,walshTable);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					// No user exception is declared for this operation either, so any application
					// exception id becomes UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setWalshTable",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					self.setWalshTable(walshTable);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void setDownconverterSettings(double frequency, quanevia.correlator.obsRecord2.SidebandType sideband)
	{
		while(true)
		{
			if(!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = this._request("setDownconverterSettings",true);
					// The frequency goes out as a double, followed by the sideband as its index
					// through SidebandTypeHelper, in parameter order.
					_output.write_double(frequency);
					quanevia.correlator.obsRecord2.SidebandTypeHelper.write(_output,sideband);
					_input = this._invoke(_output);
					return;
				}
				catch(org.omg.CORBA.portable.RemarshalException _rx ){}
				catch (org.omg.CORBA.portable.ApplicationException _aex)
				{
					_input = _aex.getInputStream();
					String _id = _aex.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setDownconverterSettings",_ob_opsClass);
				if( so == null )
				   continue;
				quanevia.correlator.obsRecord2.Correlator_IOperations self = (quanevia.correlator.obsRecord2.Correlator_IOperations) so.servant;
				try
				{
					self.setDownconverterSettings(frequency,sideband);
					return;
				}
				finally
				{
					// Released in finally so that preinvoke and postinvoke stay paired even when
					// the servant throws.
					_servant_postinvoke(so);
				}
			}
		}
	}

}
