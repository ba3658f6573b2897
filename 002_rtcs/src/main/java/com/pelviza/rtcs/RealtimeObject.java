/*
 * Runs one instance of a loaded flow. It holds the flow's ScriptCode, a live EnvData, a stack of
 * saved EnvData for nested calls, a result value and one timer id. exec turns an Action's declared
 * parameters into an Argument array, logs the call, invokes the action's method on this object,
 * then writes register and system arguments back into the environment. The public methods taking
 * Argument[] are those action bodies: they either change argv entries, which exec copies back, or
 * report an outcome by posting a Return message to this same object. push and pop save and restore
 * the environment and post Start and Return messages, while exit tears everything down and hands
 * the script back to the owner.
 */
package com.pelviza.rtcs;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class RealtimeObject{
	/**
	 * Depth limit of envStack: push refuses once this many environments are saved.
	 */
	static final int MAX_CALL_LAP = 20;

	/**
	 * Keys shared by getSysVar and the SYS_PARAM write-back in exec: index 0 reads or writes
	 * env.state, index 1 the result field.
	 */
	static final int _STATE       = 0;	
	static final int _RESULT	  = 1;

	int id; // 流程ID
	ScriptCode flow; // 流程代码
	EnvData env; // 流程环境
	int result; // 动作存储区
	/**
	 * Saved environments, with ip indexing the top entry and -1 meaning none is saved; push fills
	 * upward, and pop and exit empty it.
	 */
	EnvData [] envStack;
	public BaseService owner;
	int ip;
	/**
	 * Owner timer handle, 0 meaning none is held; StartTimer replaces it and exit cancels it.
	 */
	int timerId;

	public RealtimeObject(BaseService o, int id) {
		owner = o;
		this.id = id;
		env = new EnvData();
		envStack = new EnvData[MAX_CALL_LAP];
		ip = -1;
	}

	public int getId() {
		return id;
	}
	
	public ScriptCode getFlow() 
	{
		return flow;
	}	

	public void setFlow(ScriptCode flowIn) 
	{
		flow = flowIn;
	}	

	public int getState() {
		return env.state;
	}

	public void setState(int state) 
	{
		env.state = state;
	}

	/**
	 * A nonzero subFuncId, as set by callFunc, counts as a pending call.
	 */
	public boolean calledFunc() {
		if( env.subFuncId != 0 )
			return true;
		return false;
	}		

	public int subFunc() {
		return env.subFuncId;
	}		


	public void callFunc(int id) {
		env.subFuncId = id;
	}		



	/**
	 * Returns false only when there is no flow or action, after tearing the object down with exit.
	 * Otherwise it returns true even when the invoked method throws, since that is only logged and
	 * the method's int return is discarded.
	 */
	public boolean exec(Action action, StringBuffer actionLog) {
		if(flow == null || action == null)
		{
			exit();
			return false;
		}
		// A fresh array on each call, so no argument value carries over from a previous action.
		Argument [] argv = new Argument[Action.MAX_PARAMETERS];
		int i;
		for(i=0;i<Action.MAX_PARAMETERS;i++)
			argv[i] = new Argument();

		String logbuf = "";
		String tempbuf = "";
		logbuf = action.name + "(";
		// Once a NO_PARAM slot is seen, every later slot becomes N_P whatever it declares, so the
		// parameter list ends at the first NO_PARAM.
		boolean no_param = false;
		for( i=0;i<Action.MAX_PARAMETERS;i++)
		{
			if (no_param) {
				argv[i].setType(Argument.N_P);
				continue;
			}
			switch (action.argv[i].type) {
		      case ActionParam.NO_PARAM:
		    	  argv[i].setType(Argument.N_P);
		    	  tempbuf = "";
		    	  no_param = true;
		    	  break;
		      case ActionParam.INT_PARAM:
		    	  argv[i].setInt(action.argv[i].iValue);
		    	  tempbuf = " INT[" + action.argv[i].iValue + "]";
		    	  break;
		      case ActionParam.FLOAT_PARAM:
		    	  argv[i].setFloat(action.argv[i].fValue);
		    	  tempbuf = " FV[" + action.argv[i].fValue + "]";
		    	  break;
		      case ActionParam.STRING_PARAM:
		    	  argv[i].setString(action.argv[i].strValue);
		    	  tempbuf = " STR[\"" + action.argv[i].strValue + "\"]";
		    	  break;
		      case ActionParam.IR_PARAM:
		    	  // Register parameters pass the current env slot value by index; the second loop
		    	  // stores the possibly changed value back into the same slot.
		    	  argv[i].setInt(env.IR[action.argv[i].index]);
		    	  tempbuf = " IR"+action.argv[i].index +"["+ env.IR[action.argv[i].index]+"]";
		    	  break;
		      case ActionParam.FR_PARAM:
		    	  argv[i].setFloat(env.FR[action.argv[i].index]);
		    	  tempbuf = " FR"+action.argv[i].index +"["+ env.FR[action.argv[i].index]+"]";
		    	  break;
		      case ActionParam.SR_PARAM:
		    	  argv[i].setString(env.SR[action.argv[i].index]);
		    	  tempbuf = " SR"+action.argv[i].index +"[\""+ env.SR[action.argv[i].index]+"\"]";
		    	  break;
		      case ActionParam.SYS_PARAM:
		    	  // System variables come from getSysVar, and the log shows the variable's name
		    	  // with its value formatted by the type it returned; a TypeError while reading
		    	  // prints [TypeError] instead.
		    	  argv[i].assign(getSysVar(action.argv[i].index));
		          try
		          {
				  if (argv[i].type == Argument.S_P)
				  {
					  tempbuf = " " + action.argv[i].name + "[\"" + argv[i].getString() + "\"]";
				  }
				  else if (argv[i].type == Argument.I_P)
				  {
					  tempbuf = " " + action.argv[i].name + "[" + argv[i].getInt() + "]";
				  }
				  else if (argv[i].type == Argument.F_P)
				  {
					  tempbuf = " " + action.argv[i].name + "[" + argv[i].getFloat() + "]";
				  }
		          }
		          catch (TypeError e)
		          	{
		        	  
		        	  tempbuf = " "+ action.argv[i].name + "[TypeError]";
		          	}
		    	  break;		    	  
			}
			// Builds the call text. For example, action IAdd with IR0 holding 5 and an INT 2 gives
			// IAdd( IR0[5] INT[2] ), because the NO_PARAM slot adds nothing and later slots are
			// skipped.
			logbuf = logbuf + tempbuf;
		}
		logbuf = logbuf + " )";
		actionLog.append(logbuf);
		// The same text goes to the owner's trace only for flows loaded with the traceable flag.
		if (flow.traceable)
			owner.TraceMessage(getId(),logbuf);
		Object [] param = new Object[1];
		param[0] = argv;
		try
		{
			// The action's function is invoked on this object with the whole argv array as its
			// single argument, matching the Argument[] signature of the action bodies below; any
			// exception is logged and the write-back still runs.
			action.func.invoke(this,param);
		}
		catch (Exception e)
		{
			RTCS_Log.DebugMsg("HandleMessage:"+e.getMessage());
            e.printStackTrace();
		}
		// Second pass: literal parameters are dropped, while IR, FR and SR slots receive argv
		// values as the action left them, with the same stop at the first NO_PARAM.
		no_param = false;
		for(i=0;i<Action.MAX_PARAMETERS;i++)
		{
			if (no_param)
			{
				argv[i].setType(Argument.N_P);
				continue;
			}
			switch (action.argv[i].type) {
		      case ActionParam.NO_PARAM:
		    	  argv[i].setType(Argument.N_P);
		    	  no_param = true;
		    	  break;
		      case ActionParam.INT_PARAM:
		    	  break;
		      case ActionParam.FLOAT_PARAM:
		    	  break;
		      case ActionParam.STRING_PARAM:
		    	  break;
		      case ActionParam.IR_PARAM:
		    	  try
		    	  {
		    	  env.IR[action.argv[i].index] = argv[i].getInt();
		    	  }
		    	  catch (TypeError e)
		    	  {
		    		  // A value of the wrong type resets the slot. For example, if the action
		    		  // stored a string into an argument bound to IR2, getInt throws and IR2
		    		  // becomes 0.
		    		  env.IR[action.argv[i].index] = 0;
		    	  }
		    	break;
		      case ActionParam.FR_PARAM:
		    	  try
		    	  {
		    	  env.FR[action.argv[i].index] = argv[i].getFloat();
		    	  }
		    	  catch (TypeError e)
		    	  {
		    		  env.FR[action.argv[i].index] = 0;
		    	  }
		    	break;
		      case ActionParam.SR_PARAM:
		    	  try
		    	  {
		    	  	env.SR[action.argv[i].index] = argv[i].getString();
		    	  	}
		    	  	catch (TypeError e)
		    	  	{
		    	  		env.SR[action.argv[i].index] = "";
		    	  	}
		    	  	break;
		      case ActionParam.SYS_PARAM:
		    	 // state and result are written back to this object.
		    	 try
		    	 {
		    	 // Other system indexes are not written back, and a TypeError leaves state and
		    	 // result as they were.
		    	 if (action.argv[i].index == _STATE)
		    		 env.state = argv[i].getInt();
		    	 else if (action.argv[i].index == _RESULT)
		    		 result = argv[i].getInt();
		    	 }
		    	 catch (TypeError e)
		    	 {
		    	 }
		    	 break;		    	  

			}
		}
		
		return true;
	}
	public void exit() {
		
		 // Nulls every saved environment and leaves ip at -1, so a later pop returns false.
		 for (;ip>=0;ip--)
			 envStack[ip] = null;
		 env.state = 0;
		 // flow is nulled after release, so a second exit does not release the same script again.
		 if(flow != null) {
			 owner.ReleaseScript(flow);
			 flow = null;
		 }
		 // The owner's traced id is cleared only when owner.tracedObject is 0 and the id names
		 // this object.
		 if(owner.tracedObject ==0 && owner.tracedObjectID == id && getState() == 0 ) {
			 owner.tracedObjectID = 0;
		 }
		 if(timerId != 0) {
			 owner.ClearTimer(timerId);
			 timerId = 0;
		 }
	     env.clear();
	}	

	/**
	 * Puts a new EnvData built from env on the stack, clears the live env, and posts an
	 * EvtRTCS_DRIVER_Start message addressed to this object through its owner.
	 */
	public boolean push() {
		// ip runs from -1 to 19; with ip at 19 the check sees 20 and refuses, so at most 20
		// environments are saved.
		if (ip+1 >= MAX_CALL_LAP)
			return false;
		owner.logfile.TraceLn(3,"Do PUSH() ");
		envStack[++ip] = new EnvData(env);

		env.clear();
		RTCS_CTpdu msg = new RTCS_CTpdu();
		msg.sender = owner.GetGOR();
		msg.receiver = owner.GetGOR();
		msg.senderObj = id;
		msg.receiverObj = id;
		msg.messageID = DriverMsg.EvtRTCS_DRIVER_Start;
		msg.status = 0;
		owner.PostMessage(msg);		
		
		return true;
	}	

	/**
	 * Restores the top saved environment, then posts Return with result; result lives outside
	 * EnvData, so the value left there before the pop reaches the restored caller.
	 */
	public boolean pop() {
		if(ip < 0 )
			return false;
		owner.logfile.TraceLn(3,"Do POP() ");
		env = envStack[ip];
		envStack[ip] = null;
		ip--;
		Return(result);
		return true;
	}	

	public void setResult(int resultIn) {
		result = resultIn;
	}

	public boolean onUnexpectedEvent(RTCS_CTpdu pdu) {
		return true;
	}
	/**
	 * Builds a new Argument on each call, holding env.state for _STATE or result for _RESULT, and
	 * returns null for any other key.
	 */
	public Argument getSysVar(int key) {
		Argument argv;
		switch (key) {
			case _STATE:
				argv = new Argument();
				argv.setInt(env.state);
				return argv;
			case _RESULT:
				argv = new Argument();
				argv.setInt(result);
				return argv;			
		}
		return null;
	}
	
	/**
	 * Reports an outcome by posting EvtRTCS_DRIVER_Return to this object with the value in status;
	 * the comparison and file actions report this way because exec ignores their int return.
	 */
	public void Return(int result) {
		RTCS_CTpdu msg = new RTCS_CTpdu();
		msg.sender = owner.GetGOR();
		msg.receiver = owner.GetGOR();
		msg.senderObj = id;
		msg.receiverObj = id;
		msg.messageID = DriverMsg.EvtRTCS_DRIVER_Return;
		msg.status = result;
		owner.PostMessage(msg);	
	}

	/**
	 * Pads values 0 to 9 with a leading zero: 7 gives 07, and 12 stays 12.
	 */
	public String FormatNumber(int i) {
	    String s = "";
	    if ( i/10 == 0 )
	      s = "0";
	    s += i;
	    return s;
	  }
	
	/**
	 * The copy only outlives the action when parameter 0 is an IR, FR, SR or system slot that exec
	 * writes back. A TypeError leaves argv[0] unchanged, as in the other arithmetic and conversion
	 * actions.
	 */
	public int IAssign(Argument[] argv) {
		try {
			argv[0].setInt(argv[1].getInt());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int FAssign(Argument[] argv) {
		try {
			argv[0].setFloat(argv[1].getFloat());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int SAssign(Argument[] argv) {
		try {
			argv[0].setString(argv[1].getString());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	/**
	 * Adds in place into argv[0]; int addition wraps on overflow as Java defines.
	 */
	public int IAdd(Argument[] argv) {
		try {
			argv[0].setInt(argv[0].getInt() + argv[1].getInt());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int FAdd(Argument[] argv) {
		try {
			argv[0].setFloat(argv[0].getFloat() + argv[1].getFloat());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int SAdd(Argument[] argv) {
		try {
			argv[0].setString(argv[0].getString() + argv[1].getString());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	/**
	 * Posts 0 when equal, 1 when argv[0] is smaller and 2 when it is larger, so 3 against 5 posts
	 * 1; a TypeError posts 0, the same as equal.
	 */
	public int IEqual(Argument[] argv) {
		try {
			int i0 = argv[0].getInt();
			int i1 = argv[1].getInt();
			if (i0 == i1)
				Return(0);
			else if (i0 < i1)
				Return(1);
			else
				Return(2);
		} catch (TypeError e) {
			Return(0);
		}
		return 0;
	}	
	
	/**
	 * Same codes as IEqual; a NaN operand fails both == and <, so it posts 2.
	 */
	public int FEqual(Argument[] argv) {
		try {
			double f0 = argv[0].getFloat();
			double f1 = argv[1].getFloat();
			if (f0 == f1)
				Return(0);
			else if (f0 < f1)
				Return(1);
			else
				Return(2);
		} catch (TypeError e) {
			Return(0);
		}
		return 0;
	}	
	
	public int SEqual(Argument[] argv) {
		try {
			String s0 = argv[0].getString();
			String s1 = argv[1].getString();
			// The comparison is reversed: s1 before s0 gives a negative value and reports 2, equal
			// reports 0, and s1 after s0 reports 1, as IEqual and FEqual do.
			int i = s1.compareTo(s0);
			if (i < 0)
				i = 2;
			else if (i > 0)
				i = 1;
			Return(i);
		} catch (TypeError e) {
			Return(0);
		}
		return 0;
	}	
	
	public int Switch(Argument[] argv) {
	  try {
	    Return(argv[0].getInt());
	  } catch (TypeError e) {
	    Return(0);
	  }
	  return 0;
	}
	

	
	
	public int ISub(Argument[] argv) {
		try {
			argv[0].setInt(argv[0].getInt() - argv[1].getInt());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int FSub(Argument[] argv) {
		try {
			argv[0].setFloat(argv[0].getFloat() - argv[1].getFloat());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	
	/**
	 * Text that is not a decimal integer makes new Integer throw NumberFormatException, which is
	 * not a TypeError, so it reaches exec's catch and is logged.
	 */
	public int StoI(Argument[] argv) {
		try {
			argv[0].setInt(new Integer(argv[1].getString()));
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int StoF(Argument[] argv) {
		try {
			argv[0].setFloat(new Double(argv[1].getString()));
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int ItoS(Argument[] argv) {
		try {			
			argv[0].setString(new Integer(argv[1].getInt()).toString());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int FtoS(Argument[] argv) {
		try {
			argv[0].setString(new Double(argv[1].getFloat()).toString());
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	public int ItoSDate(Argument[] argv) {
		return 0;
	}	
	
	public int SDatetoI(Argument[] argv) {
		return 0;
	}	
	
	public int GetUInt(Argument[] argv) {
		return 0;
	}	
	
	public int GetString(Argument[] argv) {
		return 0;
	}	
	
	public int PutUInt(Argument[] argv) {
		return 0;
	}	
	
	public int PutString(Argument[] argv) {
		return 0;
	}	
	
	public int ClearPacket(Argument[] argv) {
		return 0;
	}	
	
	/**
	 * Cancels any timer already held before starting a new one. The owner's SetTimer gets this
	 * object's id and argv[0]'s integer, and a TypeError leaves no timer.
	 */
	public int StartTimer(Argument[] argv) {
		if(timerId != 0) {
			owner.ClearTimer(timerId);
			timerId = 0;
		}
		
		try {
			timerId = owner.SetTimer(getId(),argv[0].getInt());
		} catch (TypeError e) {
			timerId = 0;
		}
		return 0;
	}	
	
	public int StopTimer(Argument[] argv) { 
	    owner.ClearTimer(timerId);
	    timerId = 0;
		
		return 0;
	}
	
	/**
	 * Writes local time as year-month-day hour:minute:second, with each field after the year
	 * padded to two digits by FormatNumber; MONTH gets 1 added because Calendar numbers months
	 * from 0.
	 */
	public int GetDate(Argument[] argv) {
		String date;
	    Calendar cal = Calendar.getInstance();
	    date = cal.get(Calendar.YEAR) + "-" 
	      + FormatNumber(cal.get(Calendar.MONTH)+1) + "-" 
	      + FormatNumber(cal.get(Calendar.DATE)) + " " 
	      + FormatNumber(cal.get(Calendar.HOUR_OF_DAY)) + ":" 
	      + FormatNumber(cal.get(Calendar.MINUTE)) + ":" 
	      + FormatNumber(cal.get(Calendar.SECOND));
	   
	   argv[0].setString(date);
	   return 0;
	}
	
	public int GetTime(Argument[] argv) {
		Date date = new Date();
		int temp = (int)(date.getTime());
		argv[0].setInt(temp);
		return 0;
	}

	/**
	 * Posts 0 when File.renameTo succeeds, and -1 when it fails or either name is not a string.
	 */
	public int RenameFile(Argument[] argv) {
	  try {
	    File oldFile = new File(argv[0].getString());
	    File newFile = new File(argv[1].getString());
	    boolean b = oldFile.renameTo(newFile);
	    if(b)
	      Return(0);
	    else
	      Return(-1);
	  } catch (TypeError e) {
	    Return(-1);
	  }
	  return 0;
	}

	public int RemoveFile(Argument[] argv) {
	  try {
	    File delFile = new File(argv[0].getString());
	    boolean b = delFile.delete();
	    if(b)
	      Return(0);
	    else
	      Return(-1);
	  } catch (TypeError e) {
	      Return(-1);
	  }
	  return 0;
	}	
	
	public int Left(Argument[] argv) {
		try {
		  String str = argv[1].getString();
		  // Takes argv[2] characters: "abcdef" with 3 gives "abc". An out-of-range count throws,
		  // and exec logs it.
		  argv[0].setString( str.substring(0, argv[2].getInt()) );
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	/**
	 * Drops the first argv[2] characters: abcdef with 2 gives cdef.
	 */
	public int Right(Argument[] argv) {
		try {
		  String str = argv[1].getString();
		  argv[0].setString( str.substring(argv[2].getInt()));
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	/**
	 * Strips leading characters that occur in pat. An empty pattern leaves argv[0] unchanged, and
	 * a string made only of pattern characters becomes empty.
	 */
	public int TrimLeft(Argument[] argv) {
		int i;
		try {
		  String str = argv[0].getString();
		  String pat = argv[1].getString();
		  if(pat.length() == 0)
		    return 0;
		  // i stops at the first character not in pat, or at the length when every character
		  // matches.
		  for(i=0;i<str.length();i++)
		    if(!(pat.indexOf(str.charAt(i)) != -1))
		      break;
		  argv[0].setString(str.substring(i));
		  return 0;
		} catch (TypeError e) {
		}
		return 0;
	}	
	
	/**
	 * Strips trailing characters found in pat; an empty pattern leaves argv[0] unchanged.
	 */
	public int TrimRight(Argument[] argv) {
	  int i,j;
	  j = -1;
	  try {
	    String str = argv[0].getString();
	    String pat = argv[1].getString();
	    if(pat.length() == 0)
	      return 0;
	    // j ends as the start index of the trailing run of pattern characters
	    for(i=0;i<str.length();i++)
	      if(pat.indexOf(str.charAt(i)) != -1) {
	        if(j == -1)
	          j = i;
	      } else {
	        j = -1;
	      }
	    // For example, abc followed by two spaces, with pat a single space: j becomes 3 at the
	    // first space and stays there, giving abc. A later non-pattern character would reset j to
	    // -1.
	    if(j != -1)
	      argv[0].setString(str.substring(0, j));
	    return 0;
	  } catch (TypeError e){
	  }
	    return 0;
	}	
	
	
	
	public int Strlen(Argument[] argv) {
		try {
			argv[0].setInt(argv[1].getString().length());
		} catch (TypeError e) {
		}
		return 0;
	}
	
	/**
	 * Posts 0 when argv[1] <= argv[0] <= argv[2] by String.compareTo, so b between a and c posts
	 * 0; otherwise it posts 1, and a TypeError also posts 1.
	 */
	public int _SBetween(Argument[] argv) {
	  try {
		String s0 = argv[0].getString();
		String s1 = argv[1].getString();
		String s2 = argv[2].getString();
		if(s0.compareTo(s1)>=0 && s0.compareTo(s2) <=0)
			Return(0);
		else
			Return(1);
	  } catch (TypeError e) {
		  Return(1);
	  }
	  return 0;
	}	
}
