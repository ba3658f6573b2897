/*
 * Stores typed values under int keys and converts the whole set to and from a little-endian byte
 * stream. Entries live in the inherited Hashtable as RTCS_CTkeyValuePair objects keyed by boxed
 * Integer, each holding a type tag from the constants below, an element count and a boxed value or
 * boxed array. The typed Put methods build those pairs, the Get methods check the tag and unbox
 * into caller-supplied arrays, and Reset and the copy constructor rebuild one set from another
 * through the Put methods. To serialize, size the buffer with countFlowLen, then call kvset2flow;
 * flow2kvset reads the same layout back, with an int[] cursor shared and advanced by every helper.
 */
package com.pelviza.rtcs;

import java.util.Enumeration;
import java.util.Hashtable;

public class RTCS_CTkvset extends Hashtable {

	/**
	 * Constants of ERROR/RTCS_KVSet_types.
	 */
	public static final int RTCS_Error_OK = 0x00000000;
	/**
	 * Read as an int this is -1; the methods here report failure with it and success with
	 * RTCS_Error_OK, and GetArraySize returns it for a missing key.
	 */
	public static final int RTCS_Error_FAIL = 0xFFFFFFFF;
	/**
	 * Also -1 as an int, the same bit pattern as RTCS_Error_FAIL.
	 */
	public static final int INVALID_KEY = 0xFFFFFFFF;
	public static final int RTCS_KVSet_INVALIDTYPE = 0x000000FF;
	/**
	 * Type tags are stored in each pair and written as a 4-byte field on the wire; Reset,
	 * Snapshot, countFlowLen, kvset2flow and flow2kvset each switch on them, so a new tag needs a
	 * matching case in every one of those methods.
	 */
	public static final int RTCS_KVSet_CTbool = 0x00000001;
	public static final int RTCS_KVSet_CTint = 0x00000002;
	public static final int RTCS_KVSet_CTuint = 0x00000003;
	public static final int RTCS_KVSet_CTbyte = 0x00000004;
	public static final int RTCS_KVSet_CTfloat = 0x00000005;
	public static final int RTCS_KVSet_CTdouble = 0x00000006;
	public static final int RTCS_KVSet_CTbyteArray = 0x00000007;
	public static final int RTCS_KVSet_CTintArray = 0x00000008;
	public static final int RTCS_KVSet_CTuintArray = 0x00000009;
	public static final int RTCS_KVSet_CTstringArray = 0x0000000a;
	public static final int RTCS_KVSet_CTfloatArray = 0x0000000b;
	public static final int RTCS_KVSet_CTdoubleArray = 0x0000000c;
	public static final int RTCS_KVSet_CTstring = 0x0000000d;
	public static final int RTCS_KVSet_CTkvset = 0x0000000e;
	public static final int RTCS_KVSet_CTkvsetArray = 0x0000000f;
	public static final int RTCS_KVSet_CT2uint = 0x00000010;

	/**
	 * RTCS_CTkvset default constructor method.
	 */
	public RTCS_CTkvset() {
	}

	/**
	 * RTCS_CTkvset constructor method.
	 */
	public RTCS_CTkvset(RTCS_CTkvset src) {
		// Builds the copy by the same route as Reset, so arrays, strings and nested sets in the
		// new set are fresh objects built by the Put methods.
		Reset(src);
	}

	/**
	 * RTCS_CTkvset Reset method.
	 */
	public synchronized void Reset(RTCS_CTkvset src) {
		// Clearing first means keys present here but absent from src do not survive the reset.
		this.clear();
		for (Enumeration e = src.elements(); e.hasMoreElements();) {
			// The cast assumes every value in src was stored by the Put methods as a
			// RTCS_CTkeyValuePair.
			RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) e.nextElement();
			int key = val.key;
			int type = val.type;
			int Nelem = val.Nelem;
			Object value = val.value;
			// Each case unboxes the stored value and hands it to the matching Put method, which
			// boxes it again into new objects; a tag with no case here is left out of the copy.
			switch (type) {
			case RTCS_KVSet_CTbool:
				PutBool(key, ((Boolean) value).booleanValue());
				break;
			case RTCS_KVSet_CTint:
				PutInt(key, ((Integer) value).intValue());
				break;
			case RTCS_KVSet_CTuint:
				PutUInt(key, ((Integer) value).intValue());
				break;
			case RTCS_KVSet_CTbyte:
				PutByte(key, ((Byte) value).byteValue());
				break;
			case RTCS_KVSet_CTfloat:
				PutFloat(key, ((Float) value).floatValue());
				break;
			case RTCS_KVSet_CTdouble:
				PutDouble(key, ((Double) value).doubleValue());
				break;
			case RTCS_KVSet_CTbyteArray:
				// Array cases unbox the first Nelem elements into a primitive array, the form the
				// array Put methods take, and pass Nelem along so the count is kept.
				byte[] byteSrc = new byte[Nelem];
				for (int i = 0; i < Nelem; i++)
					byteSrc[i] = ((Byte[]) value)[i].byteValue();
				PutByteArray(key, byteSrc, Nelem);
				break;
			case RTCS_KVSet_CTintArray:
				int[] intSrc = new int[Nelem];
				for (int i = 0; i < Nelem; i++)
					intSrc[i] = ((Integer[]) value)[i].intValue();
				PutIntArray(key, intSrc, Nelem);
				break;
			case RTCS_KVSet_CTuintArray:
				int[] uintSrc = new int[Nelem];
				for (int i = 0; i < Nelem; i++)
					uintSrc[i] = ((Integer[]) value)[i].intValue();
				PutUIntArray(key, uintSrc, Nelem);
				break;
			case RTCS_KVSet_CTstringArray:
				String[] strSrc = new String[Nelem];
				for (int i = 0; i < Nelem; i++)
					strSrc[i] = ((String[]) value)[i];
				PutStringArray(key, strSrc, Nelem);
				break;
			case RTCS_KVSet_CTfloatArray:
				float[] floatSrc = new float[Nelem];
				for (int i = 0; i < Nelem; i++)
					floatSrc[i] = ((Float[]) value)[i].floatValue();
				PutFloatArray(key, floatSrc, Nelem);
				break;
			case RTCS_KVSet_CTdoubleArray:
				double[] doubleSrc = new double[Nelem];
				for (int i = 0; i < Nelem; i++)
					doubleSrc[i] = ((Double[]) value)[i].doubleValue();
				PutDoubleArray(key, doubleSrc, Nelem);
				break;
			case RTCS_KVSet_CTstring:
				PutString(key, (String) value);
				break;
			case RTCS_KVSet_CTkvset:
				// PutKvset copies the nested set again through the copy constructor, so nesting is
				// copied to any depth.
				PutKvset(key, (RTCS_CTkvset) value);
				break;
			case RTCS_KVSet_CTkvsetArray:
				// The stored array is passed as it is; PutKvsetArray copies each element into a
				// new array.
				PutKvsetArray(key, (RTCS_CTkvset[]) value, Nelem);
				break;
			case RTCS_KVSet_CT2uint:
				Put2UInt(key, ((Long) value).longValue());
				break;
			}
		}
	}

	/**
	 * RTCS_CTkvset Snapshot method.
	 */
	synchronized void Snapshot() {
		// n is a 1-based position in Hashtable enumeration order, which need not match key or
		// insertion order.
		int n = 0;
		RTCS_Log.DebugMsg("the kvset size:" + size());
		for (Enumeration e = elements(); e.hasMoreElements();) {
			n++;
			// nValueLen is worked out the same way kvset2flow computes the length field, so the
			// log shows how many bytes each value takes on the wire.
			int nValueLen = 0;
			RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) e.nextElement();
			RTCS_Log.DebugMsg("Index[" + n + "]:key(" + val.key + "),Nelem("
					+ val.Nelem + "),type(" + val.type + ").");
			switch (val.type) {
			case RTCS_KVSet_CTbool:
				// A boolean is logged as 4 bytes because RTCS_bool2flow writes it as a full 4-byte
				// int.
				nValueLen = 4;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Boolean) val.value).booleanValue());
				break;
			case RTCS_KVSet_CTint:
				nValueLen = 4;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Integer) val.value).intValue());
				break;
			case RTCS_KVSet_CTuint:
				nValueLen = 4;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Integer) val.value).intValue());
				break;
			case RTCS_KVSet_CTbyte:
				nValueLen = 1;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Byte) val.value).byteValue());
				break;
			case RTCS_KVSet_CTfloat:
				nValueLen = 4;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Float) val.value).floatValue());
				break;
			case RTCS_KVSet_CTdouble:
				nValueLen = 8;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Double) val.value).doubleValue());
				break;
			case RTCS_KVSet_CTbyteArray:
				nValueLen = val.Nelem;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					RTCS_Log.DebugMsg(((Byte[]) val.value)[i].byteValue()
							+ " ");
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CTintArray:
				nValueLen = 4 * val.Nelem;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					RTCS_Log.DebugMsg(((Integer[]) val.value)[i].intValue()
							+ " ");
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CTuintArray:
				nValueLen = 4 * val.Nelem;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					RTCS_Log.DebugMsg(((Integer[]) val.value)[i].intValue()
							+ " ");
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CTstringArray:
				nValueLen = 0;
				for (int i = 0; i < val.Nelem; i++)
					nValueLen += ((String[]) val.value)[i].getBytes().length + 1;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					RTCS_Log.DebugMsg(((String[]) val.value)[i] + " ");
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CTfloatArray:
				nValueLen = 4 * val.Nelem;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					RTCS_Log.DebugMsg(((Float[]) val.value)[i].floatValue()
							+ " ");
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CTdoubleArray:
				nValueLen = 8 * val.Nelem;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					RTCS_Log.DebugMsg(((Double[]) val.value)[i].doubleValue()
							+ " ");
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CTstring:
				nValueLen = ((String) val.value).getBytes().length + 1;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ (String) val.value);
				break;
			case RTCS_KVSet_CTkvset:
				// A nested set's length is its whole countFlowLen, including its own 4-byte count;
				// its entries are then logged by recursion, so the nested output follows this
				// line.
				nValueLen = ((RTCS_CTkvset) val.value).countFlowLen();
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen
						+ "),ValueIsKvset:");
				((RTCS_CTkvset) val.value).Snapshot();
				break;
			case RTCS_KVSet_CTkvsetArray:
				nValueLen = 0;
				for (int i = 0; i < val.Nelem; i++)
					nValueLen += ((RTCS_CTkvset[]) val.value)[i]
							.countFlowLen();
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),ValueIsArray:");
				for (int i = 0; i < val.Nelem; i++)
					((RTCS_CTkvset[]) val.value)[i].Snapshot();
				RTCS_Log.DebugMsg(" ");
				break;
			case RTCS_KVSet_CT2uint:
				nValueLen = 8;
				RTCS_Log.DebugMsg("ValueLen(" + nValueLen + "),Value:"
						+ ((Long) val.value).longValue());
				break;
			}
		}
	}

	/**
	 * RTCS_CTkvset put method.
	 */
	public synchronized int PutBool(int key, boolean value) {
		// The pair holds key, type tag, element count (0 for scalars) and the boxed value;
		// GetArraySize reports that 0 for any scalar entry.
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTbool, 0, new Boolean(value));
		// Removing an existing entry first leaves the key with only the new pair, whatever type it
		// held before; every Put method repeats this replace step.
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		// The scalar puts return RTCS_Error_OK unconditionally; only the array puts return
		// RTCS_Error_FAIL.
		return RTCS_Error_OK;
	}

	public synchronized int PutByte(int key, byte value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTbyte, 0, new Byte(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutInt(int key, int value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTint, 0, new Integer(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	/**
	 * Stored as a signed Java int with the uint tag; the bits match PutInt and only the tag
	 * differs, so GetInt on this key fails while GetUInt succeeds.
	 */
	public synchronized int PutUInt(int key, int value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTuint, 0, new Integer(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	/**
	 * Holds a full 64-bit value under the CT2uint tag, later written as 8 bytes.
	 */
	public synchronized int Put2UInt(int key, long value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CT2uint, 0, new Long(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	/**
	 * new String(value) throws NullPointerException for a null value before the table is touched,
	 * so the key keeps its old entry in that case.
	 */
	public synchronized int PutString(int key, String value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTstring, 0, new String(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutFloat(int key, float value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTfloat, 0, new Float(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutDouble(int key, double value) {
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTdouble, 0, new Double(value));
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	/**
	 * A count of 0 or less is refused before anything is stored; otherwise value must hold at
	 * least Nelems elements, and only that many are boxed, so a longer array is cut to its first
	 * Nelems.
	 */
	public synchronized int PutByteArray(int key, byte[] value, int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		// Values are held as boxed arrays; the Get, Reset, Snapshot and flow code all cast to
		// these boxed array types, so the element type here has to match them.
		Byte[] buffer = new Byte[Nelems];
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new Byte(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTbyteArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutIntArray(int key, int[] value, int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		Integer[] buffer = new Integer[Nelems];
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new Integer(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTintArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	/**
	 * Same layout as PutIntArray; only the tag differs, and the tag decides which getter accepts
	 * the entry.
	 */
	public synchronized int PutUIntArray(int key, int[] value, int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		Integer[] buffer = new Integer[Nelems];
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new Integer(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTuintArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutStringArray(int key, String[] value, int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		String[] buffer = new String[Nelems];
		// This put also checks value itself: null or fewer than Nelems elements returns
		// RTCS_Error_FAIL with nothing stored.
		if (value == null || value.length < Nelems)
			return RTCS_Error_FAIL;
		// Each string is copied; a null element makes new String throw, and the key keeps its old
		// entry.
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new String(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTstringArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutFloatArray(int key, float[] value, int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		Float[] buffer = new Float[Nelems];
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new Float(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTfloatArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutDoubleArray(int key, double[] value, int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		Double[] buffer = new Double[Nelems];
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new Double(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTdoubleArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutKvset(int key, RTCS_CTkvset value) {
		// The set is stored as a copy, so later changes to value do not reach this entry; a nested
		// set is one entry with count 0.
		RTCS_CTkvset buffer = new RTCS_CTkvset(value);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTkvset, 0, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	public synchronized int PutKvsetArray(int key, RTCS_CTkvset[] value,
			int Nelems) {
		if (Nelems <= 0)
			return RTCS_Error_FAIL;
		// Each element is copied by the copy constructor, so value must hold Nelems non-null sets.
		RTCS_CTkvset[] buffer = new RTCS_CTkvset[Nelems];
		for (int i = 0; i < Nelems; i++)
			buffer[i] = new RTCS_CTkvset(value[i]);
		RTCS_CTkeyValuePair val = new RTCS_CTkeyValuePair(key,
				RTCS_KVSet_CTkvsetArray, Nelems, buffer);
		if (get(new Integer(key)) != null)
			remove(new Integer(key));
		put(new Integer(key), val);
		return RTCS_Error_OK;
	}

	/**
	 * RTCS_CTkvset clear method.
	 */
	public synchronized int Clear() {
		// Same effect as clear(), returning a status code like the other methods.
		clear();
		return RTCS_Error_OK;
	}

	/**
	 * RTCS_CTkvset get method.
	 */
	public synchronized int GetBool(int key, boolean[] value) {
		// Get methods deliver their result through element 0 of a caller-supplied array and return
		// a status; value is left untouched when the key is absent or holds a different type.
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTbool)
			return RTCS_Error_FAIL;
		value[0] = ((Boolean) val.value).booleanValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetByte(int key, byte[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTbyte)
			return RTCS_Error_FAIL;
		value[0] = ((Byte) val.value).byteValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetInt(int key, int[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTint)
			return RTCS_Error_FAIL;
		value[0] = ((Integer) val.value).intValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetUInt(int key, int[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTuint)
			return RTCS_Error_FAIL;
		value[0] = ((Integer) val.value).intValue();
		return RTCS_Error_OK;
	}

	public synchronized int Get2UInt(int key, long[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CT2uint)
			return RTCS_Error_FAIL;
		value[0] = ((Long) val.value).longValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetString(int key, String[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTstring)
			return RTCS_Error_FAIL;
		// The stored String is handed out directly; String is immutable, so the caller cannot
		// change the entry through it.
		value[0] = (String) val.value;
		return RTCS_Error_OK;
	}

	public synchronized int GetFloat(int key, float[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTfloat)
			return RTCS_Error_FAIL;
		value[0] = ((Float) val.value).floatValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetDouble(int key, double[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTdouble)
			return RTCS_Error_FAIL;
		value[0] = ((Double) val.value).doubleValue();
		return RTCS_Error_OK;
	}

	/**
	 * Returns the element count used to size the arrays passed to the array getters: 0 for a
	 * scalar or nested-set entry, RTCS_Error_FAIL (-1) for a missing key; the type is not checked.
	 */
	public synchronized int GetArraySize(int key) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		return val.Nelem;
	}

	public synchronized int GetByteArray(int key, byte[] value, int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTbyteArray)
			return RTCS_Error_FAIL;
		// Nelems[0] is zeroed before the count check, so a failure on an existing array entry
		// leaves 0 there; on a missing key or wrong type it is left as it was.
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		// value must have room for Nelem elements, which GetArraySize reports beforehand; a
		// 3-element entry fills value[0..2] and sets Nelems[0] to 3.
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = ((Byte[]) val.value)[i].byteValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetIntArray(int key, int[] value, int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTintArray)
			return RTCS_Error_FAIL;
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = ((Integer[]) val.value)[i].intValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetUIntArray(int key, int[] value, int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTuintArray)
			return RTCS_Error_FAIL;
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = ((Integer[]) val.value)[i].intValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetStringArray(int key, String[] value, int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTstringArray)
			return RTCS_Error_FAIL;
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = ((String[]) val.value)[i];
		return RTCS_Error_OK;
	}

	public synchronized int GetFloatArray(int key, float[] value, int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTfloatArray)
			return RTCS_Error_FAIL;
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = ((Float[]) val.value)[i].floatValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetDoubleArray(int key, double[] value, int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTdoubleArray)
			return RTCS_Error_FAIL;
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = ((Double[]) val.value)[i].doubleValue();
		return RTCS_Error_OK;
	}

	public synchronized int GetKvset(int key, RTCS_CTkvset[] value) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTkvset)
			return RTCS_Error_FAIL;
		// A copy is returned, so changes the caller makes do not alter the stored set.
		value[0] = new RTCS_CTkvset((RTCS_CTkvset) val.value);
		return RTCS_Error_OK;
	}

	public synchronized int GetKvsetArray(int key, RTCS_CTkvset[] value,
			int[] Nelems) {
		RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) get(new Integer(key));
		if (val == null)
			return RTCS_Error_FAIL;
		if (val.type != RTCS_KVSet_CTkvsetArray)
			return RTCS_Error_FAIL;
		Nelems[0] = 0;
		if (val.Nelem <= 0)
			return RTCS_Error_FAIL;
		Nelems[0] = val.Nelem;
		// Each slot of value receives a fresh copy of the stored set at that index.
		for (int i = 0; i < Nelems[0]; i++)
			value[i] = new RTCS_CTkvset(((RTCS_CTkvset[]) val.value)[i]);
		return RTCS_Error_OK;
	}

	/**
	 * RTCS_CTkvset converting method.
	 */
	public synchronized int countFlowLen() {
		// Starts at 4 for the entry count that kvset2flow writes before the entries.
		int len = 4;
		int i = 0;
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) e.nextElement();
			// Each entry has a 16-byte header: key, element count, value length and type, 4 bytes
			// each. A set holding one int and the string "hi" needs 4 + (16 + 4) + (16 + 3) = 43
			// bytes.
			len += 4 + 4 + 4 + 4;
			switch (val.type) {
			case RTCS_KVSet_CTbool:
				len += 4;
				break;
			case RTCS_KVSet_CTint:
				len += 4;
				break;
			case RTCS_KVSet_CTuint:
				len += 4;
				break;
			case RTCS_KVSet_CTbyte:
				len += 1;
				break;
			case RTCS_KVSet_CTfloat:
				len += 4;
				break;
			case RTCS_KVSet_CTdouble:
				len += 8;
				break;
			case RTCS_KVSet_CTbyteArray:
				len += 1 * val.Nelem;
				break;
			case RTCS_KVSet_CTintArray:
				len += 4 * val.Nelem;
				break;
			case RTCS_KVSet_CTuintArray:
				len += 4 * val.Nelem;
				break;
			case RTCS_KVSet_CTstringArray:
				for (i = 0; i < val.Nelem; i++)
					len += ((String[]) val.value)[i].getBytes().length + 1;
				break;
			case RTCS_KVSet_CTfloatArray:
				len += 4 * val.Nelem;
				break;
			case RTCS_KVSet_CTdoubleArray:
				len += 8 * val.Nelem;
				break;
			case RTCS_KVSet_CTstring:
				len += ((String) val.value).getBytes().length + 1;
				break;
			case RTCS_KVSet_CTkvset:
				// A nested set adds its whole serialized size, found by recursion, including its
				// own count field.
				len += ((RTCS_CTkvset) val.value).countFlowLen();
				break;
			case RTCS_KVSet_CTkvsetArray:
				for (i = 0; i < val.Nelem; i++)
					len += ((RTCS_CTkvset[]) val.value)[i].countFlowLen();
				break;
			case RTCS_KVSet_CT2uint:
				len += 8;
				break;
			}
		}
		// This matches what kvset2flow writes for the set, so the buffer needs at least this many
		// bytes free from point[0].
		return len;
	}

	/**
	 * The writers share one convention: the byte goes to dest at point[0], which is advanced past
	 * it, so calls chain; dest must have room, as writing past its end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public synchronized int RTCS_byte2flow(byte src, byte[] dest, int[] point) {
		byte[] temp = dest;
		temp[point[0]++] = src;
		return 0;
	}

	public synchronized int RTCS_bool2flow(boolean src, byte[] dest,
			int[] point) {
		byte[] temp = dest;
		// A boolean takes four bytes: 01 00 00 00 for true and four zero bytes for false, the
		// little-endian int 1 or 0.
		if (src == true) {
			temp[point[0]++] = (byte) 0x01;
			temp[point[0]++] = (byte) 0x00;
			temp[point[0]++] = (byte) 0x00;
			temp[point[0]++] = (byte) 0x00;
		} else {
			temp[point[0]++] = (byte) 0x00;
			temp[point[0]++] = (byte) 0x00;
			temp[point[0]++] = (byte) 0x00;
			temp[point[0]++] = (byte) 0x00;
		}
		return 0;
	}

	public synchronized int RTCS_int2flow(int src, byte[] dest, int[] point) {
		byte[] temp = dest;
		// Bytes go out lowest first (little-endian): 0x12345678 is written as 78 56 34 12. The
		// unsigned shift and mask keep each byte to the low 8 bits.
		temp[point[0]++] = (byte) ((src >>> 0) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 8) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 16) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 24) & 0xFF);
		return 0;
	}

	/**
	 * Same encoding as RTCS_int2flow; kvset2flow uses it for the header fields as well as uint
	 * values.
	 */
	public synchronized int RTCS_uint2flow(int src, byte[] dest, int[] point) {
		byte[] temp = dest;
		temp[point[0]++] = (byte) ((src >>> 0) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 8) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 16) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 24) & 0xFF);
		return 0;
	}

	public synchronized int RTCS_float2flow(float sr, byte[] dest, int[] point) {
		// The float goes out as its IEEE 754 bit pattern, so 1.0f (0x3F800000) is written as 00 00
		// 80 3F.
		int src = Float.floatToIntBits(sr);
		byte[] temp = dest;
		temp[point[0]++] = (byte) ((src >>> 0) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 8) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 16) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 24) & 0xFF);
		return 0;
	}

	public synchronized int RTCS_2uint2flow(long src, byte[] dest, int[] point) {
		byte[] temp = dest;
		temp[point[0]++] = (byte) ((src >>> 0) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 8) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 16) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 24) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 32) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 40) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 48) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 56) & 0xFF);
		return 0;
	}

	public synchronized int RTCS_double2flow(double sr, byte[] dest,
			int[] point) {
		// A double goes out as its 64-bit pattern, low byte first, the same layout as
		// RTCS_2uint2flow.
		long src = Double.doubleToLongBits(sr);
		byte[] temp = dest;
		temp[point[0]++] = (byte) ((src >>> 0) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 8) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 16) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 24) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 32) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 40) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 48) & 0xFF);
		temp[point[0]++] = (byte) ((src >>> 56) & 0xFF);
		return 0;
	}

	public synchronized int RTCS_string2flow(String sr, byte[] dest,
			int[] point) {
		try {
			byte[] temp = dest;
			// getBytes uses the platform default charset, matching the length counted in
			// countFlowLen and the decoding in RTCS_flow2string; the trailing NUL lets the reader
			// find the end.
			byte[] src = sr.getBytes();
			int size = src.length;
			for (int i = 0; i < size; i++)
				temp[point[0]++] = src[i];
			temp[point[0]++] = (byte) 0x00;
		} catch (Exception e) {
			RTCS_Log.DebugMsg("error in string to flow in kvset " + e);
			return RTCS_Error_FAIL;
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_byteArray2flow(Byte[] sr, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		// Elements are written back to back with no per-element header; the count travels in the
		// entry's Nelem field.
		for (int i = 0; i < total; i++)
			RTCS_byte2flow(sr[i], temp, point);
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_doubleArray2flow(Double[] sr, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		for (int i = 0; i < total; i++)
			RTCS_double2flow(sr[i], temp, point);
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_intArray2flow(Integer[] sr, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		for (int i = 0; i < total; i++)
			RTCS_int2flow(sr[i], temp, point);
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_uintArray2flow(Integer[] sr, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		for (int i = 0; i < total; i++)
			RTCS_uint2flow(sr[i].intValue(), temp, point);
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_floatArray2flow(Float[] sr, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		for (int i = 0; i < total; i++)
			RTCS_float2flow(sr[i], temp, point);
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_stringArray2flow(String[] sr, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		for (int i = 0; i < total; i++)
			RTCS_string2flow(sr[i], temp, point);
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_kvsetArray2flow(RTCS_CTkvset[] sc, int total,
			byte[] dest, int[] point) {
		byte[] temp = dest;
		// Each nested set writes its own count and entries, so the array becomes a run of complete
		// serialized sets.
		for (int i = 0; i < total; i++)
			sc[i].kvset2flow(temp, point);
		return RTCS_Error_OK;
	}

	/**
	 * Readers mirror the writers: they read at point[0], advance it by the bytes consumed and
	 * return the value in dest[0].
	 */
	public synchronized int RTCS_flow2byte(byte[] src, byte[] dest, int[] point) {
		dest[0] = src[point[0]++];
		return 0;
	}

	public synchronized int RTCS_flow2bool(byte[] src, boolean[] dest,
			int[] point) {
		// Only the first of the four bytes decides the value, any non-zero byte meaning true; the
		// cursor still moves past all four.
		if (src[point[0]] == 0x00)
			dest[0] = false;
		else
			dest[0] = true;
		point[0] += 4;
		return 0;
	}

	public synchronized int RTCS_flow2int(byte[] src, int[] dest, int[] point) {
		int value = 0;
		// Masking with 0xFF stops sign extension: byte 0x80 would otherwise become -128 and set
		// all upper bits. Bytes 78 56 34 12 rebuild 0x12345678.
		value |= (0xFF & src[point[0]++]);
		value |= ((0xFF & src[point[0]++]) << 8);
		value |= ((0xFF & src[point[0]++]) << 16);
		value |= ((0xFF & src[point[0]++]) << 24);
		dest[0] = value;
		return 0;
	}

	/**
	 * Same decoding as RTCS_flow2int; a value at or above 2^31 comes back as a negative int.
	 */
	public synchronized int RTCS_flow2uint(byte[] src, int[] dest, int[] point) {
		int value = 0;
		value |= (0xFF & src[point[0]++]);
		value |= ((0xFF & src[point[0]++]) << 8);
		value |= ((0xFF & src[point[0]++]) << 16);
		value |= ((0xFF & src[point[0]++]) << 24);
		dest[0] = value;
		return 0;
	}

	public synchronized int RTCS_flow2float(byte[] src, float[] dest, int[] point) {
		int value = 0;
		value |= (0xFF & src[point[0]++]);
		value |= ((0xFF & src[point[0]++]) << 8);
		value |= ((0xFF & src[point[0]++]) << 16);
		value |= ((0xFF & src[point[0]++]) << 24);
		dest[0] = Float.intBitsToFloat(value);
		return 0;
	}

	public synchronized int RTCS_flow2double(byte[] src, double[] dest,
			int[] point) {
		long value = 0x00000000;
		// The first byte needs no cast: 0xFF & b is a non-negative int and widens to long
		// unchanged.
		value |= (0xFF & src[point[0]++]);
		// The long cast comes before the shift because an int shift count is taken mod 32; without
		// it the byte meant for bits 32 to 39 would land in bits 0 to 7.
		value |= ((long) (0xFF & src[point[0]++]) << 8);
		value |= ((long) (0xFF & src[point[0]++]) << 16);
		value |= ((long) (0xFF & src[point[0]++]) << 24);
		value |= ((long) (0xFF & src[point[0]++]) << 32);
		value |= ((long) (0xFF & src[point[0]++]) << 40);
		value |= ((long) (0xFF & src[point[0]++]) << 48);
		value |= ((long) (0xFF & src[point[0]++]) << 56);
		dest[0] = Double.longBitsToDouble(value);
		return 0;
	}

	/**
	 * Returns all 64 bits; a value at or above 2^63 comes back negative.
	 */
	public synchronized int RTCS_flow22uint(byte[] src, long[] dest, int[] point) {
		long value = 0x00000000;
		value |= (0xFF & src[point[0]++]);
		value |= ((long) (0xFF & src[point[0]++]) << 8);
		value |= ((long) (0xFF & src[point[0]++]) << 16);
		value |= ((long) (0xFF & src[point[0]++]) << 24);
		value |= ((long) (0xFF & src[point[0]++]) << 32);
		value |= ((long) (0xFF & src[point[0]++]) << 40);
		value |= ((long) (0xFF & src[point[0]++]) << 48);
		value |= ((long) (0xFF & src[point[0]++]) << 56);
		dest[0] = value;
		return 0;
	}

	public synchronized int RTCS_flow2string(byte[] src, String[] dest,
			int[] point) {
		try {
			int length = 0;
			// The length is found before the cursor moves, so if no NUL lies before the end of src
			// the index exception is caught with point[0] unchanged and RTCS_Error_FAIL returned.
			while (src[point[0] + length] != 0) {
				length++;
			}
			byte[] buffer = new byte[length];
			for (int i = 0; i < length; i++) {
				buffer[i] = src[point[0]++];
			}
			// Steps over the NUL terminator so the next read starts after it; an empty string
			// consumes only this one byte.
			point[0]++;
			// Decodes with the default charset, matching RTCS_string2flow.
			dest[0] = new String(buffer);
		} catch (Exception e) {
			RTCS_Log.DebugMsg("error in flow to string in kvset " + e);
			return RTCS_Error_FAIL;
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2byteArray(byte[] src, int total,
			byte[] dest, int[] point) {
		// dest must hold total bytes; flow2kvset checks with fitsInFlow beforehand that total
		// bytes remain in src.
		for (int i = 0; i < total; i++)
			dest[i] = src[point[0]++];
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2intArray(byte[] src, int total,
			int[] dest, int[] point) {
		int[] value = new int[1];
		for (int i = 0; i < total; i++) {
			RTCS_flow2int(src, value, point);
			dest[i] = value[0];
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2uintArray(byte[] src, int total,
			int[] dest, int[] point) {
		int[] value = new int[1];
		for (int i = 0; i < total; i++) {
			// Unsigned ints share the signed decoder, since the bits are identical.
			RTCS_flow2int(src, value, point);
			dest[i] = value[0];
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2floatArray(byte[] src, int total,
			float[] dest, int[] point) {
		float[] value = new float[1];
		for (int i = 0; i < total; i++) {
			RTCS_flow2float(src, value, point);
			dest[i] = value[0];
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2doubleArray(byte[] src, int total,
			double[] dest, int[] point) {
		double[] value = new double[1];
		for (int i = 0; i < total; i++) {
			RTCS_flow2double(src, value, point);
			dest[i] = value[0];
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2stringArray(byte[] src, int total,
			String[] dest, int[] point) {
		String[] value = new String[1];
		for (int i = 0; i < total; i++) {
			// Stops at the first string with no terminator; the elements of dest filled before it
			// stay filled.
			if (RTCS_flow2string(src, value, point) != RTCS_Error_OK)
				return RTCS_Error_FAIL;
			dest[i] = value[0];
		}
		return RTCS_Error_OK;
	}

	public synchronized int RTCS_flow2kvsetArray(byte[] flow, int total,
			RTCS_CTkvset[] value, int[] point) {
		// value must already hold total constructed sets; each clears itself and reads its part of
		// the flow in turn, sharing point.
		for (int i = 0; i < total; i++)
			if (value[i].flow2kvset(flow, point) != RTCS_Error_OK)
				return RTCS_Error_FAIL;
		return RTCS_Error_OK;
	}

	/**
	 * flow needs countFlowLen() free bytes from point[0]; the layout is the entry count, then per
	 * entry key, Nelem, value length and type as 4-byte fields followed by the value bytes.
	 */
	public synchronized int kvset2flow(byte[] flow, int[] point) {
		int i = 0;
		// size() is the number of entries that follow; flow2kvset reads it back as its loop count.
		RTCS_int2flow(size(), flow, point);
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			RTCS_CTkeyValuePair val = (RTCS_CTkeyValuePair) e.nextElement();
			int nValueLen = 0;
			// Key and Nelem come first for every type; value length and type follow inside each
			// case because the length depends on the type.
			RTCS_uint2flow(val.key, flow, point);
			RTCS_uint2flow(val.Nelem, flow, point);
			switch (val.type) {
			case RTCS_KVSet_CTbool:
				nValueLen = 4;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_bool2flow(((Boolean) val.value).booleanValue(), flow,
						point);
				break;
			case RTCS_KVSet_CTint:
				nValueLen = 4;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_int2flow(((Integer) val.value).intValue(), flow, point);
				break;
			case RTCS_KVSet_CTuint:
				nValueLen = 4;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_uint2flow(((Integer) val.value).intValue(), flow, point);
				break;
			case RTCS_KVSet_CTbyte:
				nValueLen = 1;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_byte2flow(((Byte) val.value).byteValue(), flow, point);
				break;
			case RTCS_KVSet_CTfloat:
				nValueLen = 4;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_float2flow(((Float) val.value).floatValue(), flow, point);
				break;
			case RTCS_KVSet_CTdouble:
				nValueLen = 8;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_double2flow(((Double) val.value).doubleValue(), flow, point);
				break;
			case RTCS_KVSet_CTbyteArray:
				// For arrays the length field is element size times Nelem; 3 ints give 12.
				nValueLen = val.Nelem;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_byteArray2flow(((Byte[]) val.value), val.Nelem, flow,
						point);
				break;
			case RTCS_KVSet_CTintArray:
				nValueLen = 4 * val.Nelem;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_intArray2flow(((Integer[]) val.value), val.Nelem, flow,
						point);
				break;
			case RTCS_KVSet_CTuintArray:
				nValueLen = 4 * val.Nelem;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_uintArray2flow((Integer[]) val.value, val.Nelem, flow,
						point);
				break;
			case RTCS_KVSet_CTstringArray:
				nValueLen = 0;
				for (i = 0; i < val.Nelem; i++)
					nValueLen += ((String[]) val.value)[i].getBytes().length + 1;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_stringArray2flow((String[]) val.value, val.Nelem, flow,
						point);
				break;
			case RTCS_KVSet_CTfloatArray:
				nValueLen = 4 * val.Nelem;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_floatArray2flow(((Float[]) val.value), val.Nelem, flow,
						point);
				break;
			case RTCS_KVSet_CTdoubleArray:
				nValueLen = 8 * val.Nelem;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_doubleArray2flow(((Double[]) val.value), val.Nelem, flow,
						point);
				break;
			case RTCS_KVSet_CTstring:
				nValueLen = ((String) val.value).getBytes().length + 1;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_string2flow((String) val.value, flow, point);
				break;
			case RTCS_KVSet_CTkvset:
				// The length of a nested set is its countFlowLen, written before its content;
				// flow2kvset uses this field to skip entries it does not decode.
				nValueLen = ((RTCS_CTkvset) val.value).countFlowLen();
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				((RTCS_CTkvset) val.value).kvset2flow(flow, point);
				break;
			case RTCS_KVSet_CTkvsetArray:
				nValueLen = 0;
				// For a set array the length is the sum of each element's countFlowLen.
				for (i = 0; i < val.Nelem; i++)
					nValueLen += ((RTCS_CTkvset[]) val.value)[i]
							.countFlowLen();
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_kvsetArray2flow((RTCS_CTkvset[]) val.value, val.Nelem,
						flow, point);
				break;
			case RTCS_KVSet_CT2uint:
				nValueLen = 8;
				RTCS_uint2flow(nValueLen, flow, point);
				RTCS_uint2flow(val.type, flow, point);
				RTCS_2uint2flow(((Long) val.value).longValue(), flow, point);
				break;
			}
		}
		return RTCS_Error_OK;
	}

	/**
	 * Checks that count items of unit bytes fit between point[0] and the end of flow. Long
	 * arithmetic keeps the product from wrapping: 0x10000000 items of 16 bytes is 2^32, which as
	 * an int product would be 0 and pass.
	 */
	private static boolean fitsInFlow(byte[] flow, int[] point, int count,
			int unit) {
		return (long) count * unit <= (long) flow.length - point[0];
	}

	public synchronized int flow2kvset(byte[] flow, int[] point) {
		// The set is emptied first, so after a failure it holds only the entries decoded before
		// the failing one.
		clear();
		int i = 0;
		int[] size = new int[1];
		size[0] = 0;
		RTCS_flow2uint(flow, size, point);
		// Every entry has at least a 16-byte header, so a count that cannot fit in the rest of
		// flow is refused before any entry is read; a count of 0, or one that reads as negative,
		// skips the loop.
		if (size[0] > 0 && !fitsInFlow(flow, point, size[0], 16))
			return RTCS_Error_FAIL;
		for (i = 0; i < size[0]; i++) {
			int[] key = new int[1];
			int[] Nelem = new int[1];
			int[] len = new int[1];
			int[] type = new int[1];
			// Header fields are read in the order kvset2flow writes them: key, Nelem, value
			// length, type.
			RTCS_flow2uint(flow, key, point);
			RTCS_flow2uint(flow, Nelem, point);
			RTCS_flow2uint(flow, len, point);
			RTCS_flow2uint(flow, type, point);
			switch (type[0]) {
			case RTCS_KVSet_CTbool:
				boolean[] valBool = new boolean[1];
				RTCS_flow2bool(flow, valBool, point);
				PutBool(key[0], valBool[0]);
				break;
			case RTCS_KVSet_CTint:
				int[] valInt = new int[1];
				RTCS_flow2int(flow, valInt, point);
				PutInt(key[0], valInt[0]);
				break;
			case RTCS_KVSet_CTuint:
				int[] valUInt = new int[1];
				RTCS_flow2uint(flow, valUInt, point);
				PutUInt(key[0], valUInt[0]);
				break;
			case RTCS_KVSet_CTbyte:
				byte[] valByte = new byte[1];
				RTCS_flow2byte(flow, valByte, point);
				PutByte(key[0], valByte[0]);
				break;
			case RTCS_KVSet_CTfloat:
				float[] valFloat = new float[1];
				RTCS_flow2float(flow, valFloat, point);
				PutFloat(key[0], valFloat[0]);
				break;
			case RTCS_KVSet_CTdouble:
				double[] valDouble = new double[1];
				RTCS_flow2double(flow, valDouble, point);
				PutDouble(key[0], valDouble[0]);
				break;
			case RTCS_KVSet_CTbyteArray:
				// A positive Nelem is checked against the remaining bytes before the array is
				// allocated, so an oversized count fails without allocating; with Nelem 0 or less
				// the value is skipped by its length field.
				if (Nelem[0] > 0) {
					if (!fitsInFlow(flow, point, Nelem[0], 1))
						return RTCS_Error_FAIL;
					byte[] valByteArray = new byte[Nelem[0]];
					RTCS_flow2byteArray(flow, Nelem[0], valByteArray, point);
					PutByteArray(key[0], valByteArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CTintArray:
				if (Nelem[0] > 0) {
					if (!fitsInFlow(flow, point, Nelem[0], 4))
						return RTCS_Error_FAIL;
					int[] valIntArray = new int[Nelem[0]];
					RTCS_flow2intArray(flow, Nelem[0], valIntArray, point);
					PutIntArray(key[0], valIntArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CTuintArray:
				if (Nelem[0] > 0) {
					if (!fitsInFlow(flow, point, Nelem[0], 4))
						return RTCS_Error_FAIL;
					int[] valUIntArray = new int[Nelem[0]];
					RTCS_flow2uintArray(flow, Nelem[0], valUIntArray, point);
					PutUIntArray(key[0], valUIntArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CTstringArray:
				if (Nelem[0] > 0) {
					// One byte per string is the least a string can take, its NUL terminator, so
					// this bounds the count but not the total size.
					if (!fitsInFlow(flow, point, Nelem[0], 1))
						return RTCS_Error_FAIL;
					String[] valStringArray = new String[Nelem[0]];
					if (RTCS_flow2stringArray(flow, Nelem[0], valStringArray, point) != RTCS_Error_OK)
						return RTCS_Error_FAIL;
					PutStringArray(key[0], valStringArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CTfloatArray:
				if (Nelem[0] > 0) {
					if (!fitsInFlow(flow, point, Nelem[0], 4))
						return RTCS_Error_FAIL;
					float[] valFloatArray = new float[Nelem[0]];
					RTCS_flow2floatArray(flow, Nelem[0], valFloatArray, point);
					PutFloatArray(key[0], valFloatArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CTdoubleArray:
				if (Nelem[0] > 0) {
					if (!fitsInFlow(flow, point, Nelem[0], 8))
						return RTCS_Error_FAIL;
					double[] valDoubleArray = new double[Nelem[0]];
					RTCS_flow2doubleArray(flow, Nelem[0], valDoubleArray,
							point);
					PutDoubleArray(key[0], valDoubleArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CTstring:
				String[] valStr = new String[1];
				// A string with no terminator before the end of flow fails the whole decode.
				if (RTCS_flow2string(flow, valStr, point) != RTCS_Error_OK)
					return RTCS_Error_FAIL;
				PutString(key[0], valStr[0]);
				break;
			case RTCS_KVSet_CTkvset:
				RTCS_CTkvset[] valKvset = new RTCS_CTkvset[1];
				// The nested set is decoded in place with the shared cursor, and PutKvset then
				// stores a copy of it.
				valKvset[0] = new RTCS_CTkvset();
				if (valKvset[0].flow2kvset(flow, point) != RTCS_Error_OK)
					return RTCS_Error_FAIL;
				PutKvset(key[0], valKvset[0]);
				break;
			case RTCS_KVSet_CTkvsetArray:
				if (Nelem[0] > 0) {
					// Four bytes per nested set is the minimum, its entry count field.
					if (!fitsInFlow(flow, point, Nelem[0], 4))
						return RTCS_Error_FAIL;
					RTCS_CTkvset[] valKvsetArray = new RTCS_CTkvset[Nelem[0]];
					for (int j = 0; j < Nelem[0]; j++)
						valKvsetArray[j] = new RTCS_CTkvset();
					if (RTCS_flow2kvsetArray(flow, Nelem[0], valKvsetArray, point) != RTCS_Error_OK)
						return RTCS_Error_FAIL;
					PutKvsetArray(key[0], valKvsetArray, Nelem[0]);
				} else
					point[0] += len[0];
				break;
			case RTCS_KVSet_CT2uint:
				long[] valLong = new long[1];
				RTCS_flow22uint(flow, valLong, point);
				Put2UInt(key[0], valLong[0]);
				break;
			default:
				// An unknown type is skipped by its value length.
				point[0] += len[0];
				break;
			}
		}
		// Reaching here means every entry was decoded or skipped; point[0] sits just past this
		// set, where a following set or value begins.
		return RTCS_Error_OK;
	}
}
