/*
 * Builds a flow file as a chain of calls on one in-memory buffer. The constructor writes the file
 * header; sub, state, rule, next, act and call append their parts in the order they are called;
 * save writes the body's length and then the body. Callers write every count themselves and must
 * follow it with that many entries, since nothing here checks that they agree.
 */
package com.pelviza.rtcs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a flow in the byte layout ScriptCode.loadBinScriptFile reads: little-endian ints,
 * NUL-terminated strings, the body's length first. Counts are written as given, before their lists.
 */
class Flow {

	static final class Reg {
		final int type;
		final int index;

		Reg(int type, int index) {
			this.type = type;
			this.index = index;
		}
	}

	static Reg IR(int index) {
		return new Reg(ActionParam.IR_PARAM, index);
	}

	static Reg SR(int index) {
		return new Reg(ActionParam.SR_PARAM, index);
	}

	/** A system variable, by its name. */
	static String[] SYS(String name) {
		return new String[] { name };
	}

	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	Flow(boolean traceable, int subFlows) {
		// The header is a fixed int, a count of 1, a one-byte flag that is 1 when traceable, and
		// the number of sub-flows.
		i(0x01000000).count(1).count(traceable ? 1 : 0).i(subFlows);
	}

	Flow i(int v) {
		for (int k = 0; k < 4; k++) {
			// write(int) keeps the low eight bits, so shifts of 0, 8, 16 and 24 write the least
			// significant byte first: 0x01020304 becomes 04 03 02 01.
			out.write(v >> (8 * k));
		}
		return this;
	}

	Flow s(String v) {
		// Uses the platform default charset and then a zero byte as the terminator.
		byte[] b = v.getBytes();
		out.write(b, 0, b.length);
		out.write(0);
		return this;
	}

	/** A one-byte count of the list that follows. */
	Flow count(int n) {
		// Only the low byte is written, so a count above 255 wraps: 256 becomes 0. The state count
		// in sub() is written with i() instead.
		out.write(n);
		return this;
	}

	Flow sub(int id, String name, int states) {
		return i(id).s(name).i(states);
	}

	Flow state(int id, String name) {
		return i(id).s(name);
	}

	Flow rule(String event, int value) {
		return s(event).i(value);
	}

	Flow next(int state) {
		return i(state);
	}

	/**
	 * Each action is a zero byte, its name, then exactly three parameters, each a type byte and
	 * its value. A missing argument becomes NO_PARAM with no value, and any argument that is not
	 * an Integer, String or String[] is cast to Reg.
	 */
	Flow act(String name, Object... args) {
		count(0).s(name);
		for (int k = 0; k < 3; k++) {
			Object a = k < args.length ? args[k] : null;
			if (a == null) {
				count(ActionParam.NO_PARAM);
			} else if (a instanceof Integer) {
				count(ActionParam.INT_PARAM).i((Integer) a);
			} else if (a instanceof String) {
				count(ActionParam.STRING_PARAM).s((String) a);
			} else if (a instanceof String[]) {
				count(ActionParam.SYS_PARAM).s(((String[]) a)[0]);
			} else {
				count(((Reg) a).type).i(((Reg) a).index);
			}
		}
		return this;
	}

	Flow call(int subFlow) {
		// A one-entry list holding the sub-flow id, followed by three zero counts.
		return count(1).i(subFlow).count(0).count(0).count(0);
	}

	File save(File file) throws Exception {
		FileOutputStream f = new FileOutputStream(file);
		byte[] body = out.toByteArray();
		// The length goes first in the same little-endian order as i(): a 300-byte body gives 2C
		// 01 00 00.
		f.write(new byte[] { (byte) body.length, (byte) (body.length >> 8), (byte) (body.length >> 16), (byte) (body.length >> 24) });
		f.write(body);
		f.close();
		return file;
	}
}
