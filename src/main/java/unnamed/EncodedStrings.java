/*
 * Holds named String values that are each produced by passing a pair of byte arrays to
 * StringDecoder.decode, plus six small int constants. There is one String field at the top level
 * and ten nested groups of String fields. No String here is a compile-time constant, so the JVM
 * runs the decode calls when the declaring interface is initialized, in declaration order, once
 * per class loader. Each nested interface is initialized separately, so reading a field from one
 * group decodes only that group's fields. The int group is different: its values are copied into
 * the code that uses them.
 */
package unnamed;

/**
 * Initializing EncodedStrings does not initialize its member interfaces. A class that implements
 * it inherits string1 by simple name, but it still has to qualify the nested fields, for example
 * EncodedStringsB.string3.
 */
public interface EncodedStrings {
	/**
	 * The initializer is a method call, so string1 is not a constant variable. It cannot serve as
	 * a switch case label or an annotation value. Callers link to it by name at run time, and
	 * their first read of it runs this decode call.
	 */
	String string1 = StringDecoder.decode(
		new byte[]{  },
		new byte[]{  });

	/**
	 * Four fields. Inside this body, a bare string1 means the nested field and hides the outer
	 * one, so code here must write EncodedStrings.string1 to reach the top-level value.
	 */
	public interface EncodedStringsA {
		/**
		 * If decode throws while EncodedStringsA initializes, the first read fails with
		 * ExceptionInInitializerError. Later reads of any of its four fields then fail with
		 * NoClassDefFoundError, so one failing pair of arrays makes the whole group unusable.
		 */
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Eight fields, string1 to string8. A class that implements both EncodedStringsA and
	 * EncodedStringsB inherits two fields for each of the names string1 to string4. Any
	 * simple-name use of those names then fails to compile as ambiguous, so qualify it with the
	 * interface name.
	 */
	public interface EncodedStringsB {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string5 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string6 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string7 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string8 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Three fields, initialized top to bottom. An initializer that read a later field by simple
	 * name would be rejected as a forward reference. A qualified read such as
	 * EncodedStringsC.string3 inside string1's initializer would compile but would see null,
	 * because string3 is not yet assigned at that point.
	 */
	public interface EncodedStringsC {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Five fields. Interface fields are implicitly public, static and final, so no code can
	 * reassign them, and each value stays fixed for the life of its class loader once decode has
	 * returned.
	 */
	public interface EncodedStringsD {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string5 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Four fields. If two threads touch this interface at the same moment, the JVM's
	 * initialization lock lets one thread run the decode calls while the other waits. Each call
	 * therefore runs at most once unless initialization fails.
	 */
	public interface EncodedStringsE {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Four fields. Each field gets exactly what decode returns for its own pair of arrays. The
	 * arrays are created inline, and no field here keeps a reference to them.
	 */
	public interface EncodedStringsF {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * All six fields are constant variables with literal initializers, so javac copies their
	 * values into the code that uses them. Reading them does not initialize IntConstants, and
	 * changing a value means recompiling every user. Each name ends in the digit of its own value,
	 * and 0 through 5 each occur once. They are declared out of numeric order, which has no effect
	 * here.
	 */
	public interface IntConstants {
		/**
		 * Unlike the String fields in this file, int4 and its siblings can be used as switch case
		 * labels or annotation values, because they are constant expressions.
		 */
		int int4 = 4;
		int int1 = 1;
		int int5 = 5;
		int int3 = 3;
		int int2 = 2;
		int int0 = 0;
	}

	/**
	 * Sixteen fields. The first reference to any one of them runs all sixteen decode calls, not
	 * only the one for the field that was read.
	 */
	public interface EncodedStringsG {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string5 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string6 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string7 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string8 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string9 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string10 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string11 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string12 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string13 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string14 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string15 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string16 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * The largest group, with 139 fields named string1 to string139 in order and no gaps. The
	 * first thread to touch it pays for all 139 decode calls before its read returns.
	 */
	public interface EncodedStringsH {
		/**
		 * Callers bind to these String fields by name, not by value. Changing an array pair needs
		 * only this file recompiled. Renaming or removing a field makes stale compiled callers
		 * fail with NoSuchFieldError, and reordering fields changes only the order in which the
		 * decode calls run.
		 */
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string5 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string6 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string7 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string8 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string9 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string10 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string11 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string12 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string13 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string14 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string15 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string16 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string17 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string18 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string19 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string20 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string21 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string22 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string23 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string24 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string25 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string26 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string27 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string28 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string29 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string30 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string31 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string32 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string33 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string34 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string35 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string36 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string37 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string38 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string39 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string40 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string41 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string42 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string43 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string44 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string45 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string46 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string47 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string48 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string49 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string50 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string51 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string52 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string53 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string54 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string55 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string56 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string57 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string58 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string59 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string60 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string61 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string62 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string63 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string64 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string65 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string66 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string67 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string68 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string69 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string70 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string71 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string72 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string73 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string74 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string75 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string76 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string77 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string78 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string79 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string80 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string81 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string82 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string83 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string84 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string85 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string86 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string87 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string88 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string89 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string90 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string91 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string92 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string93 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string94 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string95 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string96 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string97 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string98 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string99 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string100 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string101 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string102 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string103 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string104 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string105 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string106 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string107 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string108 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string109 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string110 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string111 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string112 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string113 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string114 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string115 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string116 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string117 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string118 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string119 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string120 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string121 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string122 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string123 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string124 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string125 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string126 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string127 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string128 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string129 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string130 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string131 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string132 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string133 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string134 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string135 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string136 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string137 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string138 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		/**
		 * The last field of EncodedStringsH. The group counts as initialized only after this
		 * initializer returns. Until then, other threads that read any of its fields block and
		 * wait.
		 */
		String string139 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Twenty-seven fields. Reading EncodedStringsI.string5 runs all twenty-seven decode calls
	 * once; after that, every read is a plain static field load with no further decoding.
	 */
	public interface EncodedStringsI {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string5 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string6 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string7 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string8 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string9 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string10 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string11 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string12 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string13 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string14 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string15 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string16 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string17 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string18 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string19 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string20 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string21 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string22 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string23 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string24 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string25 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string26 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string27 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}

	/**
	 * Twenty-five fields, string1 to string25. They follow the same rules as the other String
	 * groups: each value is produced at this interface's own initialization, and none is visible
	 * to the compiler as a constant.
	 */
	public interface EncodedStringsJ {
		String string1 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string2 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string3 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string4 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string5 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string6 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string7 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string8 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string9 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string10 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string11 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string12 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string13 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string14 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string15 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string16 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string17 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string18 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string19 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string20 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string21 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string22 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string23 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		String string24 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
		/**
		 * The final decode call in this file. A failure here, after the first twenty-four calls
		 * have succeeded, still leaves EncodedStringsJ marked as failed, so none of its
		 * twenty-five fields can be read afterwards.
		 */
		String string25 = StringDecoder.decode(
			new byte[]{  },
			new byte[]{  });
	}
}
