/*
 * Holds ad-cache state values on top of AdStateBase, exposed through getters and setters that each
 * read or write a single field, plus two members that compute a value. Most accessors share one
 * shape: read the clock, do the single field access, read the clock again, and print the elapsed
 * milliseconds with a decoded suffix only if that figure exceeds a fixed large threshold. Several
 * accessor pairs meet on one field under unrelated names, so a value stored through one method
 * comes back through another, for example setSize with getSize on cacheTtl, or setDepth2 with
 * getTimeout on connectTimeout.
 */
package unnamed;

import java.util.List;

public class AdCacheResult extends AdStateBase {
	private String code;
	private Boolean approved;
	/**
	 * Starts at -1 rather than the double default of 0, and keeps that value until setMaxValue
	 * overwrites it.
	 */
	private double maxValue = -1;
	private Double ratio;
	/**
	 * Boxed Double, so it can hold null; getWeight hands it back as is, and a caller that unboxes
	 * a null into a primitive double gets a NullPointerException.
	 */
	private Double weight;
	private String code2;
	private String labelP;
	private String tag;
	private String labelAH;
	private int depth;
	private String name;
	private String unit;
	private String fileName;
	private String host;
	private int score;
	private List<String> owner2;
	@Deprecated
	private String alias;
	private String crowdId;
	private int retryCount3;
	private Boolean enabled3;
	private String displayName;
	/**
	 * Written by setStartTime and read back by getStartTime2.
	 */
	private long elapsedBase;
	/**
	 * Gates getRemaining: zero or any negative value makes that method return 0 without looking at
	 * deadline2.
	 */
	private long baseTime;
	/**
	 * Written by setExpiresAt through an explicit this; the local variables named duration inside
	 * the methods shadow this field.
	 */
	private long duration;
	private double ecpmWeight;
	private double scale;
	private String configLabel;
	private String accept;
	private String summary2;
	private int indexM;
	/**
	 * Stored through setDepth2 and read through getTimeout, which widens the int to a double.
	 */
	private int connectTimeout;
	private int indexF;
	private int attemptCount = 0;
	/**
	 * Upper end of the span that getRemaining measures from baseTime.
	 */
	private long deadline2;
	private int retryCount2;
	private int indexK;
	private String owner;
	private String adPosDetail;
	private boolean active3;
	private String contactEmail;
	private boolean configFromCache;
	private int indexA;
	private long lastCheckTime;
	private String adPosLabel;
	/**
	 * Starts at -1 instead of the int default of 0.
	 */
	private int bufferIndex = -1;
	private Boolean cachedFlag2;
	private int ecpmCount;
	/**
	 * Starts at -1 and is replaced by whatever setMinValue receives.
	 */
	private double discountRate = -1;
	/**
	 * Stored by setSize and returned by getSize.
	 */
	private int cacheTtl;
	private int rank;
	private String note2;
	/**
	 * Public static final primitives are compile-time constants that Java inlines into calling
	 * classes, so changing one means recompiling every class that uses it.
	 */
	public static final int LIMIT_DEFAULT = 4;
	public static final int CODE_FIRST = 1;
	public static final int CODE_FOUR = 4;

	/**
	 * Stores label in adPosLabel, wrapped in the same timing pattern that most accessors below
	 * repeat.
	 */
	public void setPath3(String label) {
		// Wall-clock reading in milliseconds, taken just before the assignment so the difference
		// covers only that one write.
		long startTime = System.currentTimeMillis();
		this.adPosLabel = label;
		long duration = System.currentTimeMillis() - startTime;
// The print runs only when the elapsed milliseconds exceed this constant; the message is the
// number followed by the string StringDecoder returns for two empty byte arrays.
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Returns displayName.
	 */
	public String getHost2() {
		long startTime = System.currentTimeMillis();
		String result = this.displayName;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public void setOwner3(String owner) {
		long startTime = System.currentTimeMillis();
		this.owner = owner;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public Double getWeight() {
		return weight;
	}

	public double getScale() {
		return scale;
	}

	/**
	 * Reads the int connectTimeout and returns it widened to double, so setDepth2(30) followed by
	 * getTimeout() gives 30.0.
	 */
	public double getTimeout() {
		return connectTimeout;
	}

	/**
	 * Returns accept, the same field that getName returns, so both methods always agree.
	 */
	public String getUserAgent() {
		return accept;
	}

	public void setWeight(Double weight) {
		long startTime = System.currentTimeMillis();
		this.weight = weight;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes cacheTtl, which getSize reads back.
	 */
	public void setSize(int size) {
		long startTime = System.currentTimeMillis();
		this.cacheTtl = size;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public void setEnabled(Boolean enabled) {
		long startTime = System.currentTimeMillis();
		this.enabled3 = enabled;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes discountRate, replacing its starting value of -1.
	 */
	public void setMinValue(double minValue) {
		long startTime = System.currentTimeMillis();
		this.discountRate = minValue;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public void setTotal(int total) {
		long startTime = System.currentTimeMillis();
		this.indexF = total;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Returns crowdId.
	 */
	public String getTitle4() {
		long startTime = System.currentTimeMillis();
		String result = this.crowdId;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public int getLevel2() {
		long startTime = System.currentTimeMillis();
		int result = this.depth;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public int getCount3() {
		long startTime = System.currentTimeMillis();
		int result = this.retryCount3;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * Returns lastCheckTime.
	 */
	public long getUpdatedAt() {
		long startTime = System.currentTimeMillis();
		long result = this.lastCheckTime;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public long getStartTime2() {
		long startTime = System.currentTimeMillis();
		long result = this.elapsedBase;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public void setAttempts(int attempts) {
		long startTime = System.currentTimeMillis();
		this.attemptCount = attempts;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public void setRank(int rank) {
		long startTime = System.currentTimeMillis();
		this.rank = rank;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public String getTag2() {
		long startTime = System.currentTimeMillis();
		String result = this.labelP;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * Writes code2, the field getCode2 returns; the separate code field is set only by
	 * composeDescription.
	 */
	public void setCode(String code) {
		long startTime = System.currentTimeMillis();
		this.code2 = code;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public void setRegion2(String region) {
		long startTime = System.currentTimeMillis();
		this.labelAH = region;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public int getSize() {
		long startTime = System.currentTimeMillis();
		int result = this.cacheTtl;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * The explicit this targets the field, because the local named duration declared three lines
	 * down shadows it for the rest of the method.
	 */
	public void setExpiresAt(long expiresAt) {
		long startTime = System.currentTimeMillis();
		this.duration = expiresAt;
		// From here on, duration means the elapsed-time local; the field keeps the expiresAt value
		// stored above.
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes ecpmWeight; getRatio2 returns the same value unchanged.
	 */
	public void setRatio2(double ratio) {
		long startTime = System.currentTimeMillis();
		this.ecpmWeight = ratio;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public double getRatio2() {
		long startTime = System.currentTimeMillis();
		double result = this.ecpmWeight;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public void setPriority(int priority) {
		long startTime = System.currentTimeMillis();
		this.indexM = priority;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public void setCaption(String caption) {
		long startTime = System.currentTimeMillis();
		this.adPosDetail = caption;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Returns configFromCache, a primitive boolean that stays false until something assigns it.
	 */
	public boolean isVisible() {
		long startTime = System.currentTimeMillis();
		boolean result = this.configFromCache;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * The local is named subStartTime because Java rejects a local variable with the same name as
	 * the parameter startTime in the same method scope.
	 */
	public void setStartTime(long startTime) {
		long subStartTime = System.currentTimeMillis();
		this.elapsedBase = startTime;
		long duration = System.currentTimeMillis() - subStartTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public String getName() {
		long startTime = System.currentTimeMillis();
		String result = this.accept;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public String getLabel4() {
		long startTime = System.currentTimeMillis();
		String result = this.contactEmail;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public void setSummary2(String summary) {
		long startTime = System.currentTimeMillis();
		this.summary2 = summary;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Builds code by string concatenation: the int i, then the decoded string, then the int j, so
	 * i = 3 and j = 7 give "3", the decoded text, then "7".
	 */
	public void composeDescription(int i, int j) {
		long startTime = System.currentTimeMillis();
		this.code = i + StringDecoder.decode(new byte[] {}, new byte[] {}) + j;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Computes how far deadline2 lies past baseTime, never negative: baseTime 1000 with deadline2
	 * 1500 gives 500, while deadline2 900 gives 0.
	 */
	public long getRemaining() {
		long startTime = System.currentTimeMillis();
		long result;
		// An unset or non-positive baseTime short-circuits to 0, so deadline2 is not consulted.
		if (this.baseTime <= 0) {
			result = 0;
		} else {
			// Math.max clamps a deadline earlier than baseTime to 0 instead of returning a
			// negative span.
			result = Math.max(0, this.deadline2 - this.baseTime);
		}
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * Returns ecpmCount.
	 */
	public int getLimit() {
		long startTime = System.currentTimeMillis();
		int result = this.ecpmCount;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public void setMaxValue(double maxValue) {
		long startTime = System.currentTimeMillis();
		this.maxValue = maxValue;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Returns indexF, the field that setTotal writes.
	 */
	public int getTotal() {
		long startTime = System.currentTimeMillis();
		int result = this.indexF;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }

		return result;
	}

	/**
	 * Writes configLabel.
	 */
	public void setSuffix(String suffix) {
		long startTime = System.currentTimeMillis();
		this.configLabel = suffix;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes indexA.
	 */
	public void setOffset(int offset) {
		long startTime = System.currentTimeMillis();
		this.indexA = offset;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public String getCode2() {
		long startTime = System.currentTimeMillis();
		String result = this.code2;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * Accepts null because the field is a boxed Boolean.
	 */
	public void setApproved(Boolean approved) {
		long startTime = System.currentTimeMillis();
		this.approved = approved;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes fileName; the unit field is not touched here.
	 */
	public void setUnit(String unit) {
		long startTime = System.currentTimeMillis();
		this.fileName = unit;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	public String getNote2() {
		long startTime = System.currentTimeMillis();
		String result = this.note2;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	public String getOwner() {
		long startTime = System.currentTimeMillis();
		String result = this.owner;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return result;
	}

	/**
	 * Writes indexK.
	 */
	public void setWidth(int width) {
		long startTime = System.currentTimeMillis();
		this.indexK = width;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971271L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes connectTimeout, which getTimeout later reads back as a double.
	 */
	public void setDepth2(int depth) {
		long startTime = System.currentTimeMillis();
		this.connectTimeout = depth;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Writes retryCount2.
	 */
	public void setMode2(int mode) {
		long startTime = System.currentTimeMillis();
		this.retryCount2 = mode;
		long duration = System.currentTimeMillis() - startTime;
if (duration > 1709745971273L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
	}

	/**
	 * Returns score, which stays 0 until something assigns it.
	 */
	public int getScore2() {
		long startTime = System.currentTimeMillis();
		int result = this.score;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1709745971272L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }

		return result;
	}

}
