/*
 * Stores typed values under integer keys and converts the whole set to and from a little-endian
 * byte stream. Put methods wrap a value in an RTCS_CTkeyValuePair tagged with a type code and an
 * element count. Get methods check that tag before unboxing into a caller's one-element array.
 * Reset, Snapshot, countFlowLen, kvset2flow and flow2kvset all walk the entries with a switch on
 * the tag, and they recurse into nested sets, which are stored as copies. To encode, size a buffer
 * with countFlowLen and pass it with a cursor to kvset2flow; flow2kvset reads the same layout
 * back, advancing the same cursor.
 */
package com.pelviza.rtcs;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Table keys are Integer objects and table values are RTCS_CTkeyValuePair entries whose key field
 * equals the table key; the methods that touch entries are synchronized on this set, which is the
 * same monitor Hashtable's own methods use.
 */
public class RTCS_CTkvset extends Hashtable {
	/**
	 * Status codes returned by the Put, Get and flow methods; -1 also marks a missing key in
	 * GetArraySize.
	 */
	public  static final int RTCS_Error_OK = 0;
	public  static final int RTCS_Error_FAIL = -1;
	public  static final int INVALID_KEY = -1;
	public  static final int RTCS_KVSet_INVALIDTYPE=255;
	/**
	 * Type codes kept in each entry and written as the 4-byte type field of every encoded entry;
	 * flow2kvset picks its decoder by this value and skips any other code using the entry's length
	 * field.
	 */
	public  static final int RTCS_KVSet_CTbool=1;
	public  static final int RTCS_KVSet_CTint=2;
	public  static final int RTCS_KVSet_CTuint=3;
	public  static final int RTCS_KVSet_CTbyte=4;
	public  static final int RTCS_KVSet_CTfloat=5;
	public  static final int RTCS_KVSet_CTdouble=6;
	public  static final int RTCS_KVSet_CTbyteArray=7;
	public  static final int RTCS_KVSet_CTintArray=8;
	public  static final int RTCS_KVSet_CTuintArray=9;
	public  static final int RTCS_KVSet_CTstringArray=10;
	public  static final int RTCS_KVSet_CTfloatArray=11;
	public  static final int RTCS_KVSet_CTdoubleArray=12;
	public  static final int RTCS_KVSet_CTstring=13;
	public  static final int RTCS_KVSet_CTkvset=14;
	public  static final int RTCS_KVSet_CTkvsetArray=15;
	/**
	 * CT2uint holds a 64-bit value in a long, which is encoded as 8 bytes.
	 */
	public  static final int RTCS_KVSet_CT2uint=16;


	public RTCS_CTkvset()
	{
		super();
	}

	/**
	 * Copy constructor that builds an independent set by replaying the source entries through the
	 * Put methods.
	 */
	public RTCS_CTkvset(RTCS_CTkvset kvset){
		super();
		Reset(kvset);
	}

	/**
	 * Empties this set, then re-adds each source entry through the Put method for its type, so
	 * boxed values, arrays and nested sets are copied rather than shared; an entry whose type code
	 * is not in the switch is not re-added.
	 */
	public synchronized void Reset(RTCS_CTkvset kvset)
	{

		this.clear();
		Enumeration Elements=kvset.elements();
		while(Elements.hasMoreElements())
		{
			RTCS_CTkeyValuePair kvp = (RTCS_CTkeyValuePair)Elements.nextElement();
			int key=kvp.key;
			int Nelem=kvp.Nelem;
			Object o=kvp.value;
			switch(kvp.type)
			{
				case RTCS_KVSet_CTbool	:
					boolean bb=((Boolean)o).booleanValue();
					this.PutBool(key,bb);
					break;
				case RTCS_KVSet_CTint	:
					int ii=((Integer)o).intValue();
					this.PutInt(key,ii);
					break;
				case RTCS_KVSet_CTuint	:
					int ui=((Integer)o).intValue();
					this.PutUInt(key,ui);
					break;
				case RTCS_KVSet_CTbyte	:
					byte bbb=((Byte)o).byteValue();
					this.PutByte(key,bbb);
					break;
				case RTCS_KVSet_CTfloat	:
					float ff=((Float)o).floatValue();
					this.PutFloat(key,ff);
					break;
				case RTCS_KVSet_CTdouble	:
					double dd=((Double)o).doubleValue();
					this.PutDouble(key,dd);
					break;
				case RTCS_KVSet_CTbyteArray	:
					// Array entries hold boxed element arrays; they are unboxed into a primitive
					// array of Nelem elements because the array Put methods take primitive arrays
					// and box them again.
					byte[] byarray = new byte[Nelem];
					for(int i=0;i<Nelem;i++) byarray[i]=((Byte[])o)[i];
					this.PutByteArray(key,byarray,Nelem);
					break;
				case RTCS_KVSet_CTintArray	:
					int[] iarray = new int[Nelem];
					for(int i=0;i<Nelem;i++) iarray[i]=((Integer[])o)[i];
					this.PutIntArray(key,iarray,Nelem);
					break;
				case RTCS_KVSet_CTuintArray	:
					int[] uiarray = new int[Nelem];
					for(int i=0;i<Nelem;i++) uiarray[i]=((Integer[])o)[i];
					this.PutUIntArray(key,uiarray,Nelem);
					break;
				case RTCS_KVSet_CTstringArray	:
					String[] sarray = new String[Nelem];
					for(int i=0;i<Nelem;i++) sarray[i]=((String[])o)[i];
					this.PutStringArray(key,sarray,Nelem);
					break;
				case RTCS_KVSet_CTfloatArray	:
					float[] farray = new float[Nelem];
					for(int i=0;i<Nelem;i++) farray[i]=((Float[])o)[i];
					this.PutFloatArray(key,farray,Nelem);
					break;
				case RTCS_KVSet_CTdoubleArray	:
					double[] darray = new double[Nelem];
					for(int i=0;i<Nelem;i++) darray[i]=((Double[])o)[i];
					this.PutDoubleArray(key,darray,Nelem);
					break;
				case RTCS_KVSet_CTstring	:
					String ss=(String)o;
					this.PutString(key,ss);
					break;
				case RTCS_KVSet_CTkvset	:
					// PutKvset copies the nested set, and that copy runs Reset in turn, so nesting
					// is copied recursively to any depth.
					this.PutKvset(key,(RTCS_CTkvset)o);
					break;
				case RTCS_KVSet_CTkvsetArray	:
					this.PutKvsetArray(key,(RTCS_CTkvset[])o,Nelem);
					break;
				case RTCS_KVSet_CT2uint	:
					long ll=((Long)o).longValue();
					this.Put2UInt(key,ll);
					break;
				default :
					break;

			}
		}
	}

	/**
	 * Prints every entry to standard output along with the byte length its value takes in the
	 * encoded form, computed the same way as in countFlowLen; a nested set prints its own entries
	 * after its header line, and entries appear in Hashtable enumeration order, not insertion
	 * order.
	 */
	synchronized void Snapshot()
	{
		int index=0,i;
		System.out.println("the kvset size:"+this.size());
		Enumeration Elements=this.elements();
		while(Elements.hasMoreElements())
		{
			index++;
			RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)Elements.nextElement();
			int i_len=0;
			System.out.println("Index["+index+"]:key("+val.key+"),Nelem("+val.Nelem+"),type("+val.type+").");
			switch(val.type)
			{
			case RTCS_KVSet_CTbool :
				i_len=4;
				System.out.println("ValueLen("+i_len+"),Value:"+((Boolean)val.value).booleanValue());
				break;
			case RTCS_KVSet_CTint :
				i_len=4;
				System.out.println("ValueLen("+i_len+"),Value:"+((Integer)val.value).intValue());
				break;
			case RTCS_KVSet_CTuint :
				i_len=4;
				System.out.println("ValueLen("+i_len+"),Value:"+((Integer)val.value).intValue());
				break;
			case RTCS_KVSet_CTbyte :
				i_len=1;
				System.out.println("ValueLen("+i_len+"),Value:"+((Byte)val.value).byteValue());
				break;
			case RTCS_KVSet_CTfloat :
				i_len=4;
				System.out.println("ValueLen("+i_len+"),Value:"+((Float)val.value).floatValue());
				break;
			case RTCS_KVSet_CTdouble :
				i_len=8;
				System.out.println("ValueLen("+i_len+"),Value:"+((Double)val.value).doubleValue());			
				break;
			case RTCS_KVSet_CTbyteArray :
				i_len=val.Nelem;
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");
				for(i=0;i<val.Nelem;i++)
					System.out.print(((Byte[])val.value)[i].byteValue()+" ");
				System.out.println(" ");			
				break;
			case RTCS_KVSet_CTintArray :
				i_len=4*val.Nelem;
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");			
				for(i=0;i<val.Nelem;i++)
					System.out.print(((Integer[])val.value)[i].intValue()+" ");
				System.out.println(" ");			
				break;
			case RTCS_KVSet_CTuintArray :
				i_len=4*val.Nelem;
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");			
				for(i=0;i<val.Nelem;i++)
					System.out.print(((Integer[])val.value)[i].intValue()+" ");
				System.out.println(" ");			
				break;
			case RTCS_KVSet_CTstringArray :
				 // Each string counts its default-charset bytes plus one terminator byte, so
				 // {"ab","c"} gives 3 + 2 = 5.
				 i_len=0;
				for(i=0;i<val.Nelem;i++) //\0 also increase the length
					i_len+= ((String[])val.value)[i].getBytes().length+1;
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");			
				for(i=0;i<val.Nelem;i++)
					System.out.print(((String[])val.value)[i]+" ");
				System.out.println(" ");			
				break;
			case RTCS_KVSet_CTfloatArray :
				i_len=4*val.Nelem;
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");	
				for(i=0;i<val.Nelem;i++)
					System.out.print(((Float[])val.value)[i].floatValue()+" ");				
				System.out.println(" ");			
				break;
			case RTCS_KVSet_CTdoubleArray :	
				i_len=8*val.Nelem;
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");			
				for(i=0;i<val.Nelem;i++)
					System.out.print(((Double[])val.value)[i].doubleValue()+" ");				
				System.out.println(" ");			
				break;
			case RTCS_KVSet_CTstring :
				i_len=((String)val.value).getBytes().length+1;//\0 also increase the length
				System.out.println("ValueLen("+i_len+"),Value:"+(String)val.value);			
				break;
			case RTCS_KVSet_CTkvset :
				// For a nested set the length is its whole encoded size, including its own 4-byte
				// count and its 16-byte entry headers.
				i_len=((RTCS_CTkvset)val.value).countFlowLen();
				System.out.println("ValueLen("+i_len+"),ValueIsKvset:");			
				((RTCS_CTkvset)val.value).Snapshot();
				break;
			case RTCS_KVSet_CTkvsetArray :
				i_len=0;
				for(i=0;i<val.Nelem;i++)
					i_len+=((RTCS_CTkvset[])val.value)[i].countFlowLen();
				System.out.println("ValueLen("+i_len+"),ValueIsArray:");			
				for(i=0;i<val.Nelem;i++)
				((RTCS_CTkvset[])val.value)[i].Snapshot();
				System.out.println(" ");	
				break;
			case RTCS_KVSet_CT2uint :
				i_len=8;
				System.out.println("ValueLen("+i_len+"),Value:"+((Long)val.value).longValue());
				break;
			}			
		}
	}

	/**
	 * Each Put replaces any entry the key already held, whatever its type, and returns 0; scalar
	 * entries record an element count of 0.
	 */
	public synchronized int PutBool(int key,boolean value)
	{
		Boolean boxed = new Boolean(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTbool,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutByte(int key,byte value)
	{
		Byte boxed = new Byte(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTbyte,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutInt(int key,int value)
	{
		Integer boxed = new Integer(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTint,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	/**
	 * Unsigned values are carried in a Java int, so anything above 2147483647 is stored and read
	 * back as negative; 4294967295 reads as -1.
	 */
	public synchronized int PutUInt(int key,int value)
	{
		Integer boxed = new Integer(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTuint,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int Put2UInt(int key,long value)
	{
		Long boxed = new Long(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CT2uint,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}


	/**
	 * A null value throws NullPointerException from the String copy before the table changes.
	 */
	public synchronized int PutString(int key,String value)
	{
		String boxed = new String(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTstring,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutFloat(int key,float value)
	{
		Float boxed = new Float(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTfloat,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutDouble(int key,double value)
	{
		Double boxed = new Double(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTdouble,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	/**
	 * Array Puts reject a count of zero or less with RTCS_Error_FAIL and leave the table
	 * unchanged; otherwise they box the first Nelems elements, so value needs at least that many,
	 * and a 5-element array with Nelems 3 stores 3 elements.
	 */
	public synchronized int PutByteArray(int key,byte[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		Byte[] boxed = new Byte[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new Byte(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTbyteArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutIntArray(int key,int[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		Integer[] boxed = new Integer[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new Integer(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTintArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutUIntArray(int key,int[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		Integer[] boxed = new Integer[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new Integer(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTuintArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutStringArray(int key,String[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		String[] boxed = new String[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new String(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTstringArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutFloatArray(int key,float[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		Float[] boxed = new Float[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new Float(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTfloatArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int PutDoubleArray(int key,double[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		Double[] boxed = new Double[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new Double(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTdoubleArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	/**
	 * The nested set is copied on the way in, so later changes to the caller's set do not reach
	 * the stored one.
	 */
	public synchronized int PutKvset(int key,RTCS_CTkvset value)
	{
		RTCS_CTkvset boxed = new RTCS_CTkvset(value);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTkvset,0,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	/**
	 * Each element set is copied separately; value must hold at least Nelems non-null sets.
	 */
	public synchronized int PutKvsetArray(int key,RTCS_CTkvset[] value,int Nelems)
	{
		if(Nelems<=0) return RTCS_Error_FAIL;
		RTCS_CTkvset[] boxed = new RTCS_CTkvset[Nelems];
		for(int i=0;i<Nelems;i++) boxed[i]=new RTCS_CTkvset(value[i]);
		RTCS_CTkeyValuePair kvp=new RTCS_CTkeyValuePair(key,RTCS_KVSet_CTkvsetArray,Nelems,boxed);
		if(this.get(new Integer(key)) != null) this.remove(new Integer(key));
		this.put(new Integer(key),kvp);
		return 0;
	}

	public synchronized int Clear()
	{
		this.clear();
		return 0;
	}

	/**
	 * Get methods write the result into element 0 of the caller's array and return 0; a missing
	 * key or an entry of another type returns RTCS_Error_FAIL and leaves the array untouched, so
	 * GetInt cannot read a value stored with PutUInt.
	 */
	public synchronized int GetBool(int key,boolean[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTbool) return RTCS_Error_FAIL;
		value[0]=((Boolean)val.value).booleanValue();
		return 0;
	}

	public synchronized int GetByte(int key,byte[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTbyte) return RTCS_Error_FAIL;
		value[0]=((Byte)val.value).byteValue();
		return 0;
	}

	public synchronized int GetInt(int key,int[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTint) return RTCS_Error_FAIL;
		value[0]=((Integer)val.value).intValue();
		return 0;
	}

	public synchronized int GetUInt(int key,int[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTuint) return RTCS_Error_FAIL;
		value[0]=((Integer)val.value).intValue();
		return 0;
	}

	public synchronized int Get2UInt(int key,long[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CT2uint) return RTCS_Error_FAIL;
		value[0]=((Long)val.value).longValue();
		return 0;
	}

	/**
	 * Returns the stored String object itself; Strings are immutable, so the stored value cannot
	 * be changed through it.
	 */
	public synchronized int GetString(int key,String[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTstring) return RTCS_Error_FAIL;
		value[0]=(String)val.value;
		return 0;
	}

	public synchronized int GetFloat(int key,float[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTfloat) return RTCS_Error_FAIL;
		value[0]=((Float)val.value).floatValue();
		return 0;
	}

	public synchronized int GetDouble(int key,double[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTdouble) return RTCS_Error_FAIL;
		value[0]=((Double)val.value).doubleValue();
		return 0;
	}

	/**
	 * Returns the stored element count whatever the type: the array length for array entries, 0
	 * for scalar and single nested-set entries, and RTCS_Error_FAIL for a missing key. Call it
	 * first to size the buffer passed to an array Get.
	 */
	public synchronized int GetArraySize(int key)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		return val.Nelem;
	}

	/**
	 * Array Gets set Nelems[0] to 0 before the count check, so a failure after the type check
	 * reports no elements; the value array must hold at least the stored count or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public synchronized int GetByteArray(int key,byte[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTbyteArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=((Byte[])val.value)[i].byteValue();
		return 0;
	}

	public synchronized int GetIntArray(int key,int[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTintArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=((Integer[])val.value)[i].intValue();
		return 0;
	}

	public synchronized int GetUIntArray(int key,int[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTuintArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=((Integer[])val.value)[i].intValue();
		return 0;
	}

	public synchronized int GetStringArray(int key,String[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTstringArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=((String[])val.value)[i];
		return 0;
	}

	public synchronized int GetFloatArray(int key,float[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTfloatArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=((Float[])val.value)[i].floatValue();
		return 0;
	}

	public synchronized int GetDoubleArray(int key,double[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTdoubleArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=((Double[])val.value)[i].doubleValue();
		return 0;
	}

	/**
	 * Returns a fresh copy of the nested set, so changing the result does not alter this set.
	 */
	public synchronized int GetKvset(int key,RTCS_CTkvset[] value)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTkvset) return RTCS_Error_FAIL;
		value[0]=new RTCS_CTkvset((RTCS_CTkvset)val.value);
		return 0;
	}

	/**
	 * Each element is copied into the caller's array, so the stored element sets stay private to
	 * this set.
	 */
	public synchronized int GetKvsetArray(int key,RTCS_CTkvset[] value,int[] Nelems)
	{
		RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)this.get(new Integer(key));
		if (val==null) return RTCS_Error_FAIL;
		if (val.type!=RTCS_KVSet_CTkvsetArray) return RTCS_Error_FAIL;
		Nelems[0]=0;
		if(val.Nelem<=0)  return RTCS_Error_FAIL;
		Nelems[0]=val.Nelem;
		for (int i=0;i<Nelems[0];i++)
			value[i]=new RTCS_CTkvset(((RTCS_CTkvset[])val.value)[i]);
		return 0;
	}

	/**
	 * Computes the exact byte count kvset2flow writes: 4 for the entry count, then 16 per entry
	 * for the key, element-count, length and type fields, plus the value bytes. One int entry and
	 * one string "hi" give 4 + (16+4) + (16+3) = 43.
	 */
	public synchronized int countFlowLen()
	{
		int len = 4,i=0;
		Enumeration Elements=this.elements();
		while(Elements.hasMoreElements())
		{
			RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)Elements.nextElement();
			// The first 8 bytes cover the key and element-count fields; the second 8 cover the
			// length and type fields, at 4 bytes each.
			len+=8;
			len+=8;

			switch(val.type)
			{
			case RTCS_KVSet_CTbool :
				len+=4;
				break;
			case RTCS_KVSet_CTint :
				len+=4;
				break;
			case RTCS_KVSet_CTuint :
				len+=4;
				break;
			case RTCS_KVSet_CTbyte :
				// Matches RTCS_byte2flow writing a single byte, whereas a bool takes 4.
				len+=1;
				break;
			case RTCS_KVSet_CTfloat :
				len+=4;
				break;
			case RTCS_KVSet_CTdouble :
				len+=8;
				break;
			case RTCS_KVSet_CTbyteArray :
				len+=val.Nelem;
				break;
			case RTCS_KVSet_CTintArray :
				len+=4*val.Nelem;
				break;
			case RTCS_KVSet_CTuintArray :
				len+=4*val.Nelem;
				break;
			case RTCS_KVSet_CTstringArray :
				for(i=0;i<val.Nelem;i++) //\0 also increase the length
					len+= ((String[])val.value)[i].getBytes().length+1;
				break;
			case RTCS_KVSet_CTfloatArray :
				len+=4*val.Nelem;
				break;
			case RTCS_KVSet_CTdoubleArray :
				len+=8*val.Nelem;
				break;
			case RTCS_KVSet_CTstring :
				len+=((String)val.value).getBytes().length+1;//\0 also increase the length
				break;
			case RTCS_KVSet_CTkvset :
				len+=((RTCS_CTkvset)val.value).countFlowLen();
				break;
			case RTCS_KVSet_CTkvsetArray :
				for(i=0;i<val.Nelem;i++)
					len+=((RTCS_CTkvset[])val.value)[i].countFlowLen();
				break;
			case RTCS_KVSet_CT2uint :
				len+=8;
				break;
			}


		}
		return len;
	}

	/**
	 * Encoders write into dest at point[0] and move point[0] past what they wrote, so consecutive
	 * calls share one cursor; if dest is too short an ArrayIndexOutOfBoundsException is thrown.
	 */
	public int RTCS_byte2flow(byte src,byte[] dest,int[] point)
	{
		byte[] temp = dest;
		temp[point[0]++]=src;
		return 0;
	}

	/**
	 * A bool takes 4 bytes: 1 or 0 in the first byte and zero in the other three.
	 */
	public int RTCS_bool2flow(boolean src,byte[] dest,int[] point)
	{
		byte[] temp = dest;
		if (src)
		{
			temp[point[0]++]=(byte)1;
			temp[point[0]++]=0;
			temp[point[0]++]=0;
			temp[point[0]++]=0;
		}
		else
		{
			temp[point[0]++]=0;
			temp[point[0]++]=0;
			temp[point[0]++]=0;
			temp[point[0]++]=0;
		}
		return 0;
	}

	/**
	 * Writes the low byte first, so 0x01020304 becomes 04 03 02 01.
	 */
	public int RTCS_int2flow(int src,byte[] dest,int [] point)
	{
		byte[] temp = dest;
		temp[point[0]++]=(byte)( src & 0xff);
		temp[point[0]++]=(byte)((src >>> 8) & 0xff);
		temp[point[0]++]=(byte)((src >>> 16) & 0xff);
		temp[point[0]++]=(byte)((src >>> 24) & 0xff);
		return 0;
	}

	/**
	 * Produces the same bytes as RTCS_int2flow, since signed and unsigned 32-bit values share one
	 * bit pattern.
	 */
	public int RTCS_uint2flow(int src,byte[] dest,int [] point)
	{
		byte[] temp = dest;
		temp[point[0]++]=(byte)( src & 0xff);
		temp[point[0]++]=(byte)((src >>> 8) & 0xff);
		temp[point[0]++]=(byte)((src >>> 16) & 0xff);
		temp[point[0]++]=(byte)((src >>> 24) & 0xff);
		return 0;
	}

	/**
	 * Encodes the IEEE 754 bits from Float.floatToIntBits, low byte first; every NaN is written as
	 * the single canonical NaN pattern.
	 */
	public int RTCS_float2flow(float sr,byte[] dest,int [] point)
	{
		int src=Float.floatToIntBits(sr);
		byte[] temp = dest;
		temp[point[0]++]=(byte)( src & 0xff);
		temp[point[0]++]=(byte)((src >>> 8) & 0xff);
		temp[point[0]++]=(byte)((src >>> 16) & 0xff);
		temp[point[0]++]=(byte)((src >>> 24) & 0xff);
		return 0;
	}

	/**
	 * Writes eight bytes, low byte first, using unsigned shifts so the sign bit lands in the last
	 * byte.
	 */
	public int RTCS_2uint2flow(long src,byte[] dest,int [] point)
	{
		byte[] temp = dest;
		temp[point[0]++]=(byte)( src & 0xff);
		temp[point[0]++]=(byte)((src >>> 8) & 0xff);
		temp[point[0]++]=(byte)((src >>> 16) & 0xff);
		temp[point[0]++]=(byte)((src >>> 24) & 0xff);
		temp[point[0]++]=(byte)((src >>> 32) & 0xff);
		temp[point[0]++]=(byte)((src >>> 40) & 0xff);
		temp[point[0]++]=(byte)((src >>> 48) & 0xff);
		temp[point[0]++]=(byte)((src >>> 56) & 0xff);
		return 0;
	}

	/**
	 * Applies the same 8-byte little-endian layout to the IEEE 754 bits of the double.
	 */
	public int RTCS_double2flow(double sr,byte[] dest,int [] point)
	{
		long src=Double.doubleToLongBits(sr);
		byte[] temp = dest;
		temp[point[0]++]=(byte)( src & 0xff);
		temp[point[0]++]=(byte)((src >>> 8) & 0xff);
		temp[point[0]++]=(byte)((src >>> 16) & 0xff);
		temp[point[0]++]=(byte)((src >>> 24) & 0xff);
		temp[point[0]++]=(byte)((src >>> 32) & 0xff);
		temp[point[0]++]=(byte)((src >>> 40) & 0xff);
		temp[point[0]++]=(byte)((src >>> 48) & 0xff);
		temp[point[0]++]=(byte)((src >>> 56) & 0xff);
		return 0;
	}

	/**
	 * Writes the string's bytes in the platform default charset followed by a zero terminator; an
	 * overflow of dest is caught, printed and reported as -1, with point[0] already advanced past
	 * the bytes written.
	 */
	public int RTCS_string2flow(String sr,byte[] dest,int [] point)
	{
		try 
		{
			byte[] temp = dest;
			byte[] src=sr.getBytes();
			int size=src.length;
			for(int i=0;i<size;i++)
				temp[point[0]++]=src[i];
			// The terminator lets RTCS_flow2string find the end of the string without a length
			// field.
			temp[point[0]++]=0;
		}
		catch(Exception e)
		{
			System.out.println("error in string to flow in kvset "+e);
			return -1;
		}
		return 0;
	}

	/**
	 * Array encoders apply the scalar encoder to the first total elements in order; no count is
	 * written here because the entry header carries it.
	 */
	public int RTCS_byteArray2flow(Byte[] sr,int total,byte[] dest,int [] point)
	{
		byte[] temp = dest;
		for (int i=0;i<total;i++)
			RTCS_byte2flow(sr[i],temp,point);

		return 0;
	}
	
	public int RTCS_doubleArray2flow(Double[] sr,int total,byte[] dest,int [] point)
	{
			byte[] temp = dest;
			for (int i=0;i<total;i++)
				RTCS_double2flow(sr[i],temp,point);
			return 0;
	}	
	
	public int RTCS_intArray2flow(Integer[] sr,int total,byte[] dest,int [] point)
	{
			byte[] temp = dest;
			for (int i=0;i<total;i++)
					RTCS_int2flow(sr[i],temp,point);
			return 0;
	}

	public int RTCS_uintArray2flow(Integer[] sr,int total,byte[] dest,int [] point)
	{
			byte[] temp = dest;
			for (int i=0;i<total;i++)
					RTCS_uint2flow(sr[i],temp,point);
			return 0;
	}

	public int RTCS_floatArray2flow(Float[] sr,int total,byte[] dest,int [] point)
	{
				byte[] temp = dest;
				for (int i=0;i<total;i++)
					RTCS_float2flow(sr[i],temp,point);
				return 0;
	}		
	
	/**
	 * Each string gets its own terminator; this method returns 0 whatever the per-string results
	 * are.
	 */
	public int RTCS_stringArray2flow(String[] sr,int total,byte[] dest,int [] point)
	{
		byte[] temp = dest;
		for (int i=0;i<total;i++)
			RTCS_string2flow(sr[i],temp,point);
		return 0;
	}

	/**
	 * Each nested set writes its own count and entries back to back, with no separator between
	 * sets.
	 */
	public int RTCS_kvsetArray2flow(RTCS_CTkvset[] sc,int total,byte[] dest,int [] point)
	{
			byte[] temp = dest;
			for (int i=0;i<total;i++)
				sc[i].kvset2flow(temp,point);
			return 0;
	}

	/**
	 * Decoders read from src at point[0], put the result in dest[0] and advance point[0] by the
	 * bytes consumed; reading past the end of src throws.
	 */
	public synchronized int RTCS_flow2byte(byte[] src,byte[] dest,int [] point)
	{
		dest[0]=src[point[0]++];
		return 0;
	}

	/**
	 * Only the first of the 4 bytes decides the value, with any nonzero byte meaning true; the
	 * cursor skips all 4.
	 */
	public int RTCS_flow2bool(byte[] src,boolean[] dest,int point[])
	{
		if(src[point[0]]==0)
			dest[0]=false;
		else
			dest[0]=true;
		point[0] += 4;
		return 0;
	}

	/**
	 * Rebuilds the int from four bytes, low byte first; masking with 0xFF stops sign extension, so
	 * bytes FF 00 00 00 give 255, not -1.
	 */
	public int RTCS_flow2int(byte[] src,int[] dest,int [] point)
	{
		int value;
		value = 0xFF&src[point[0]++];
		value|=(0xFF&src[point[0]++])<<8;
		value|=(0xFF&src[point[0]++])<<16;
		value|=(0xFF&src[point[0]++])<<24;
		dest[0]=value;
		return 0;
	}

	/**
	 * Gives the same bits as RTCS_flow2int, so values at or above 2^31 come out negative.
	 */
	public int RTCS_flow2uint(byte[] src,int[] dest,int [] point)
	{
		int value;
		value = 0xFF&src[point[0]++];
		value|=(0xFF&src[point[0]++])<<8;
		value|=(0xFF&src[point[0]++])<<16;
		value|=(0xFF&src[point[0]++])<<24;
		dest[0]=value;
		return 0;
	}
	public int RTCS_flow2float(byte[] src,float[] dest,int [] point)
	{
		int value;
		value = 0xFF&src[point[0]++];
		value|=(0xFF&src[point[0]++])<<8;
		value|=(0xFF&src[point[0]++])<<16;
		value|=(0xFF&src[point[0]++])<<24; 
		dest[0]=Float.intBitsToFloat(value);

		return 0;
	}

	/**
	 * Each byte is widened to long before shifting, because a shift of an int by 32 or more wraps
	 * the shift distance.
	 */
	public int RTCS_flow2double(byte[] src,double[] dest,int [] point)
	{
		long value;
		value = 0xFF&src[point[0]++];
		value|=((long)(0xFF&src[point[0]++]))<<8;
		value|=((long)(0xFF&src[point[0]++]))<<16;
		value|=((long)(0xFF&src[point[0]++]))<<24;
		value|=((long)(0xFF&src[point[0]++]))<<32;
		value|=((long)(0xFF&src[point[0]++]))<<40;
		value|=((long)(0xFF&src[point[0]++]))<<48;
		value|=((long)(0xFF&src[point[0]++]))<<56;    
		dest[0]=Double.longBitsToDouble(value);
		return 0;
	}

	/**
	 * Reads all 8 bytes into a long, so values up to 2^64-1 keep their bits, and those above
	 * 2^63-1 appear negative.
	 */
	public int RTCS_flow22uint(byte[] src,long[] dest,int [] point)
	{
		long value;
		value = 0xFF&src[point[0]++];
		value|=((long)(0xFF&src[point[0]++]))<<8;
		value|=((long)(0xFF&src[point[0]++]))<<16;
		value|=((long)(0xFF&src[point[0]++]))<<24;
		value|=((long)(0xFF&src[point[0]++]))<<32;
		value|=((long)(0xFF&src[point[0]++]))<<40;
		value|=((long)(0xFF&src[point[0]++]))<<48;
		value|=((long)(0xFF&src[point[0]++]))<<56;    
		dest[0]=value;
		return 0;
	}

	/**
	 * Counts bytes up to the next zero, copies them, steps over the zero and decodes with the
	 * default charset; if no zero comes before the end of src, the scan throws, and this is caught
	 * and returned as -1.
	 */
	public int RTCS_flow2string(byte[] src,String[] dest,int [] point)
	{
		try {
			int j=0;
			while(src[point[0]+j] != 0) j++;
			byte[] bytes = new byte[j];
			for(int i=0;i<j;i++)
				bytes[i]=src[point[0]++];
			point[0]++;
			String ss=new String(bytes);
			dest[0]= ss;
		}
		catch(Exception e)
		{
			System.out.println("error in flow to string in kvset "+e);
			return -1;
		}
		return 0;
	}

	/**
	 * Copies total raw bytes; dest must hold at least total elements.
	 */
	public int RTCS_flow2byteArray(byte[] src,int total,byte[] dest,int [] point)
	{
		for(int i=0;i<total;i++)
			dest[i]=src[point[0]++];
		return 0;
	}

	public int RTCS_flow2intArray(byte[] src,int total,int[] dest,int [] point)
	{
		int[] temp = new int[1];
		for(int i=0;i<total;i++)
		{
			RTCS_flow2int(src,temp,point);
			dest[i]= temp[0];
		}
		return 0;
	}

	/**
	 * Reads through RTCS_flow2int, which gives the same bits as RTCS_flow2uint.
	 */
	public int RTCS_flow2uintArray(byte[] src,int total,int[] dest,int [] point)
	{
		int[] temp = new int[1];
		for(int i=0;i<total;i++)
		{
			RTCS_flow2int(src,temp,point);
			dest[i]= temp[0];
		}
		return 0;
	}

	public int RTCS_flow2floatArray(byte[] src,int total,float[] dest,int [] point)
	{
		float[] ff = new float[1];
		for(int i=0;i<total;i++)
		{
				RTCS_flow2float(src,ff,point);
				dest[i]= ff[0];
		}
		return 0;
	}

	public int RTCS_flow2doubleArray(byte[] src,int total,double[] dest,int [] point)
	{
		double[] dd = new double[1];
		for(int i=0;i<total;i++)
		{
				RTCS_flow2double(src,dd,point);
				dest[i]= dd[0];
		}
		return 0;
	}

	/**
	 * Stops at the first string without a terminator and returns RTCS_Error_FAIL; the earlier
	 * elements of dest stay filled.
	 */
	public int RTCS_flow2stringArray(byte[] src,int total,String[] dest,int [] point)
	{
		String[] ss = new String[1];
		for(int i=0;i<total;i++)
		{
			if(RTCS_flow2string(src,ss,point)!=0) return RTCS_Error_FAIL;
			dest[i]=ss[0];
		}
		return 0;
	}

	/**
	 * value must already hold total constructed sets; each one is cleared and refilled by its own
	 * flow2kvset from the shared cursor.
	 */
	public int RTCS_flow2kvsetArray(byte[] flow,int total,RTCS_CTkvset[] value,int[] point)
	{
			for(int i=0;i<total;i++)
				if(value[i].flow2kvset(flow,point)!=0) return RTCS_Error_FAIL;
			return 0;
	}

	/**
	 * Writes the entry count, then for each entry the key, element count, value length and type as
	 * 4-byte fields, followed by the value; flow needs at least countFlowLen bytes free after
	 * point[0]. PutInt(7,5) alone encodes as 01 00 00 00, 07 00 00 00, 00 00 00 00, 04 00 00 00,
	 * 02 00 00 00, 05 00 00 00, which is 24 bytes.
	 */
	public synchronized int kvset2flow(byte[] flow,int[] point)
	{
		int i=0;
		RTCS_int2flow(this.size(),flow,point);
		Enumeration Elements=this.elements();
		while(Elements.hasMoreElements())
		{
			RTCS_CTkeyValuePair val=(RTCS_CTkeyValuePair)Elements.nextElement();
			int len=0;
			// Entries come out in Hashtable enumeration order; the decoder does not depend on that
			// order because it stores each entry by its key.
			RTCS_uint2flow(val.key,flow,point);
			RTCS_uint2flow(val.Nelem,flow,point);

			switch(val.type)
			{
			case RTCS_KVSet_CTbool:
				len=4;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_bool2flow(((Boolean)val.value).booleanValue(),flow,point);
				break;
			case RTCS_KVSet_CTint :
				len=4;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_int2flow(((Integer)val.value).intValue(),flow,point);
				break;
			case RTCS_KVSet_CTuint :
				len=4;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_uint2flow(((Integer)val.value).intValue(),flow,point);
				break;
			case RTCS_KVSet_CTbyte :
				len=1;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_byte2flow(((Byte)val.value).byteValue(),flow,point);
				break;
			case RTCS_KVSet_CTfloat :
				len=4;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_float2flow(((Float)val.value).floatValue(),flow,point);
				break;
			case RTCS_KVSet_CTdouble :
				len=8;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_double2flow(((Double)val.value).doubleValue(),flow,point);
				break;
			case RTCS_KVSet_CTbyteArray :
				len=val.Nelem;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_byteArray2flow((Byte[])val.value,val.Nelem,flow,point);
				break;
			case RTCS_KVSet_CTintArray :
				len=4*val.Nelem;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_intArray2flow((Integer[])val.value,val.Nelem,flow,point);
				break;
			case RTCS_KVSet_CTuintArray :
				len=4*val.Nelem;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_uintArray2flow((Integer[])val.value,val.Nelem,flow,point);
				break;
			// The string-array length is summed before anything is written because the length
			// field comes before the value bytes.
			case RTCS_KVSet_CTstringArray  :
				len=0;
				for(i=0;i<val.Nelem;i++) //\0 also increase the length
					len+= ((String[])val.value)[i].getBytes().length+1;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_stringArray2flow((String[])val.value,val.Nelem,flow,point);
				break;
			case RTCS_KVSet_CTfloatArray  :
				len=4*val.Nelem;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_floatArray2flow((Float[])val.value,val.Nelem,flow,point);
				break;
			case RTCS_KVSet_CTdoubleArray  :
				len=8*val.Nelem;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_doubleArray2flow((Double[])val.value,val.Nelem,flow,point);
				break;
			case RTCS_KVSet_CTstring  :
				len= ((String)val.value).getBytes().length+1;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_string2flow((String)val.value,flow,point);
				break;
			case RTCS_KVSet_CTkvset :
				// The length field of a nested set is its full encoded size from countFlowLen, so
				// a reader can skip the set without decoding it.
				len=((RTCS_CTkvset)val.value).countFlowLen();
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				((RTCS_CTkvset)val.value).kvset2flow(flow,point);
				break;
			case RTCS_KVSet_CTkvsetArray :
				// Summed over all element sets; the element-count field already written tells the
				// reader how many sets follow.
				len=0;
				for(i=0;i<val.Nelem;i++)
					len+= ((RTCS_CTkvset[])val.value)[i].countFlowLen();
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_kvsetArray2flow((RTCS_CTkvset[])val.value,val.Nelem,flow,point);	
				break;
			case RTCS_KVSet_CT2uint :
				len=8;
				RTCS_uint2flow(len,flow,point);
				RTCS_uint2flow(val.type,flow,point);
				RTCS_2uint2flow(((Long)val.value).longValue(),flow,point);
				break;
			}


		}
		return 0;
	}

	/**
	 * True only when count is positive and count*unit bytes remain after point[0]; both sides are
	 * computed as long so a huge count cannot wrap to a small int. A count of 0x40000000 with unit
	 * 4 gives 4294967296, which exceeds any array length.
	 */
	private static boolean fitsInFlow(byte[] flow,int[] point,int count,int unit)
	{
		long remaining=(long)flow.length-(long)point[0];
		return count>0 && (long)count*unit<=remaining;
	}

	/**
	 * Empties this set and rebuilds it from the stream at point[0], leaving point[0] just past the
	 * set. Returns RTCS_Error_FAIL when a size check, a string or a nested set fails; entries
	 * decoded before the failure stay in the set, and point[0] is left where decoding stopped.
	 */
	public synchronized int flow2kvset(byte[] flow,int[] point)
	{

		int i=0;
		this.clear();
		int[] size=new int[1];
		size[0]=0;
		// The count is read into a signed int, so a value with the top bit set makes the loop run
		// zero times.
		RTCS_flow2uint(flow,size,point);
		for (i=0;i<size[0];i++)
		{

			int[] key=new int[1];
			int[] Nelem=new int[1];
			int[] len=new int[1];
			int[] type=new int[1];
				
			RTCS_flow2uint(flow,key,point);
			RTCS_flow2uint(flow,Nelem,point);
			// Used only to skip bytes; scalars, strings and nested sets are decoded by their own
			// layout and do not consult it.
			RTCS_flow2uint(flow,len,point);//value's len	
			RTCS_flow2uint(flow,type,point);
			switch(type[0])
			{
			// Each scalar case reads its fixed width and stores the value through the matching
			// Put, which also replaces an earlier entry with the same key from the stream.
			case RTCS_KVSet_CTbool :
				{
					boolean[] value=new boolean[1];
					RTCS_flow2bool(flow,value,point);
					this.PutBool(key[0],value[0]);
				}	
				break;
			case RTCS_KVSet_CTint :
				{
					int[] value=new int[1];
					RTCS_flow2int(flow,value,point);
					this.PutInt(key[0],value[0]);
				}
				
				break;
			case RTCS_KVSet_CTuint :
				{
					int[] value=new int[1];
					RTCS_flow2uint(flow,value,point);
					this.PutUInt(key[0],value[0]);
				}

				break;
			case RTCS_KVSet_CTbyte :
				{
					byte[] value=new byte[1];
					RTCS_flow2byte(flow,value,point);
					this.PutByte(key[0],value[0]);
				}
				break;
			case RTCS_KVSet_CTfloat :
				{
					float[] value=new float[1];
					RTCS_flow2float(flow,value,point);
					this.PutFloat(key[0],value[0]);
				}
				break;
			case RTCS_KVSet_CTdouble :
				{
					double[] value=new double[1];
					RTCS_flow2double(flow,value,point);
					this.PutDouble(key[0],value[0]);
				}
				break;
			case RTCS_KVSet_CTbyteArray :
				{
					// A positive count is checked against the bytes left before the array is
					// allocated, so a corrupt count cannot force a huge allocation; a count of
					// zero or less stores nothing and skips the length field's worth of bytes.
					if(Nelem[0]>0) {
						if(!fitsInFlow(flow,point,Nelem[0],1)) return RTCS_Error_FAIL;
						byte[] value=new byte[Nelem[0]];
						RTCS_flow2byteArray(flow,Nelem[0],value,point);
						this.PutByteArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];
				}	
				break;
			case RTCS_KVSet_CTintArray :
				{
					if(Nelem[0]>0) {
						if(!fitsInFlow(flow,point,Nelem[0],4)) return RTCS_Error_FAIL;
						int[] value=new int[Nelem[0]];
						RTCS_flow2intArray(flow,Nelem[0],value,point);
						this.PutIntArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];
				}	
				break;
			case RTCS_KVSet_CTuintArray :
				{
					if(Nelem[0]>0) {
						if(!fitsInFlow(flow,point,Nelem[0],4)) return RTCS_Error_FAIL;
						int[] value=new int[Nelem[0]];
						RTCS_flow2uintArray(flow,Nelem[0],value,point);
						this.PutUIntArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];
				}	
				break;
			case RTCS_KVSet_CTstringArray  :
				{
					if(Nelem[0]>0) {
						// Unit 1 is the lower bound because every string needs at least its
						// terminator byte.
						if(!fitsInFlow(flow,point,Nelem[0],1)) return RTCS_Error_FAIL;
						String[] value=new String[Nelem[0]];
						if(RTCS_flow2stringArray(flow,Nelem[0],value,point)!=0) return RTCS_Error_FAIL;
						this.PutStringArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];
				}	
				break;
			case RTCS_KVSet_CTfloatArray  :
				{
					if(Nelem[0]>0) {
						if(!fitsInFlow(flow,point,Nelem[0],4)) return RTCS_Error_FAIL;
						float[] value=new float[Nelem[0]];
						RTCS_flow2floatArray(flow,Nelem[0],value,point);
						this.PutFloatArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];	
				}
				break;
			case RTCS_KVSet_CTdoubleArray  :
				{
					if(Nelem[0]>0) {
						if(!fitsInFlow(flow,point,Nelem[0],8)) return RTCS_Error_FAIL;
						double[] value=new double[Nelem[0]];
						RTCS_flow2doubleArray(flow,Nelem[0],value,point);
						this.PutDoubleArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];
				}
				break;
			case RTCS_KVSet_CTstring  :
				{
					String[] value=new String[1];
					// A string with no terminator ends decoding of the whole set with
					// RTCS_Error_FAIL.
					if(RTCS_flow2string(flow,value,point)!=0) return RTCS_Error_FAIL;
					this.PutString(key[0],value[0]);
				}
				break;
			case RTCS_KVSet_CTkvset :
				{
					RTCS_CTkvset[] value=new RTCS_CTkvset[1]; 
					value[0]=new RTCS_CTkvset();
					// The nested set decodes itself from the same cursor, and PutKvset then stores
					// a copy of it.
					if(value[0].flow2kvset(flow,point)!=0) return RTCS_Error_FAIL;
					this.PutKvset(key[0],value[0]);
				}
				break;
			case RTCS_KVSet_CTkvsetArray :
				{
					if(Nelem[0]>0) 
					{
						// Unit 4 is the lower bound because every nested set starts with its
						// 4-byte count.
						if(!fitsInFlow(flow,point,Nelem[0],4)) return RTCS_Error_FAIL;
						RTCS_CTkvset[] value=new RTCS_CTkvset[Nelem[0]];
						for(int k=0;k<Nelem[0];k++)
							value[k]=new RTCS_CTkvset();
						if(RTCS_flow2kvsetArray(flow,Nelem[0],value,point)!=0) return RTCS_Error_FAIL;
						this.PutKvsetArray(key[0],value,Nelem[0]);
					}
					else point[0]+=len[0];
				}	
				break;
			case RTCS_KVSet_CT2uint  :
				{
					long[] value=new long[1];
					RTCS_flow22uint(flow,value,point);
					this.Put2UInt(key[0],value[0]);
				}
				break;
			default :
				// An unknown type is skipped by its value length.
				point[0]+=len[0];
				break;
			}
		}
		return 0;
	}
}
