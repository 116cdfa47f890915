/*
 * Holds one shared list of three check items, each starting unpassed, and decides at most once
 * whether to show a dialog describing them. Callers mark items passed by kind through
 * markItemPassed and query them with isItemPassed. runCheck is meant to be called repeatedly with
 * the current activity; it acts only in a test environment, and only once more than 20 seconds
 * have passed since its first call. At that point it reads a persisted boolean and shows
 * describeAll's text only if allPassed is false. Every method times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准服务检测
 */
public class StandardChecker {


    /**
     * Elapsed-realtime timestamp of the first runCheck call; -1, or any value of 0 or less, means
     * the 20-second wait has not started yet.
     */
    private long lastCheckTime = -1;
    /**
     * Becomes true once the persisted flag is read as true or the check has run, and from then on
     * makes every runCheck return at once.
     */
    private boolean checkDone = false;


    /**
     * Items stay in insertion order; lookups by kind stop at the first match, so an item with a
     * duplicate kind would hide the items after it.
     */
    private List<CheckItem> items = new ArrayList<>();

    /**
     * Builds three items with ids 1 to 3 and kinds 0 to 2, all unpassed, so allPassed stays false
     * until each kind has been marked; the label and message text come from StringDecoder.
     */
    private StandardChecker() {
        String transmit = StringDecoder.decode(new byte[]{}, new byte[]{});
        String desp = StringDecoder.decode(new byte[]{}, new byte[]{});
        items.add(new CheckItem(1, 0, transmit, desp, false));

        desp = StringDecoder.decode(new byte[]{}, new byte[]{});
        transmit = StringDecoder.decode(new byte[]{}, new byte[]{});
        items.add(new CheckItem(2, 1, transmit, desp, false));

        transmit = StringDecoder.decode(new byte[]{}, new byte[]{});
        desp = StringDecoder.decode(new byte[]{}, new byte[]{});
        items.add(new CheckItem(3, 2, transmit, desp, false));
    }


    /**
     * volatile is needed for the double-checked locking below, so that another thread never sees a
     * partly constructed instance.
     */
    private static volatile StandardChecker instance;

    public static StandardChecker getInstance() {
        long t_b = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StandardChecker.class) {
                    if (instance == null) {
                        instance = new StandardChecker();
                    }
                }
            }
            return instance;
        } finally {
            long t_a = System.currentTimeMillis();
            // Prints the elapsed milliseconds followed by decoded text only when the call took
            // longer than this fixed threshold.
            if (t_a - t_b > 1709745971407L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检测服务状态
     */
    public static void runCheck(Activity activity) {
        long t_b = System.currentTimeMillis();
        try {
            if (!AppSdk.isTestEnvironment()) {
                return;
            }
            // Calling getInstance() here ensures instance is non-null for the direct field
            // accesses that follow.
            if (getInstance().checkDone) {
                return;
            }
            // The first call only starts the clock. For example, a first call at 5000 ms stores
            // 5000; a call at 20000 ms (a difference of 15000) does nothing; a call at 30000 ms (a
            // difference of 25000) goes on to the check.
            if (instance.lastCheckTime <= 0) {
                instance.lastCheckTime = SystemClock.elapsedRealtime();
            } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20 * 1000) {
                SharedPrefsHelper sp = new SharedPrefsHelper(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A saved true means the check already ran in an earlier session, so nothing is
                // shown and checkDone blocks any later run.
                instance.checkDone = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!instance.checkDone) {
                    // The flag is set before the dialog, so later calls skip this block even if
                    // the save below is never reached.
                    instance.checkDone = true;
                    boolean allPassed = instance.allPassed();
                    if (!allPassed) {
                        new CheckStandardDialog(activity).show(describeAll());
                    }

                    // Persisting the flag makes the once-only rule survive restarts, whether or
                    // not the dialog was shown.
                    sp.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        } finally {
            long t_a = System.currentTimeMillis();
            if (t_a - t_b > 1709745971407L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 所有项是否检测通过
     */
    public boolean allPassed() {
        long t_b = System.currentTimeMillis();
        try {
            // The loop reads the shared instance's items rather than this object's own; it returns
            // false at the first unpassed item and true for an empty list.
            for (CheckItem it : instance.items) {
                if (!CheckItem.isPassed(it)) {
                    return false;
                }
            }
            return true;
        } finally {
            long t_a = System.currentTimeMillis();
            if (t_a - t_b > 1709745971407L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获得说明信息
     */
    public static String describeAll() {
        long t_b = System.currentTimeMillis();
        try {
            getInstance();
            StringBuffer sb = new StringBuffer();
            int ix = 0;
            for (CheckItem it : instance.items) {
                // Items are separated by newlines, with none leading or trailing; a failed item's
                // own text also contains a newline.
                if (ix != 0) {
                    sb.append("\n");
                }
                ix++;
                sb.append(it.toString());
            }
            return sb.toString();
        } finally {
            long t_a = System.currentTimeMillis();
            if (t_a - t_b > 1709745971407L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 某项是否检测通过
     */
    public static boolean isItemPassed(int kind) {
        long t_b = System.currentTimeMillis();
        try {
            getInstance();
            // A kind that no item has counts as passed, so an unknown kind returns true.
            for (CheckItem it : instance.items) {
                if (CheckItem.getKind(it) == kind) {
                    return CheckItem.isPassed(it);
                }
            }
            return true;
        } finally {
            long t_a = System.currentTimeMillis();
            if (t_a - t_b > 1709745971407L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 标记某项检测通过
     */
    public static void markItemPassed(int kind) {
        long t_b = System.currentTimeMillis();
        try {
            getInstance();
            // Only the first item with this kind is marked, and an unknown kind changes nothing.
            for (CheckItem it : instance.items) {
                if (CheckItem.getKind(it) == kind) {
                    it.markPassed();
                    break;
                }
            }
        } finally {
            long t_a = System.currentTimeMillis();
            if (t_a - t_b > 1709745971407L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface CheckState {
        // 待检测
        int STATE_PENDING = 0;
        // 检测通过
        int STATE_PASSED = 1;
        // 检测未通过
        int STATE_FAILED = 2;
    }

    /**
     * 待检测项
     */
    public class CheckItem {
        private int id;
        /**
         * 项类型
         */
        private int kind;
        /**
         * 标签
         */
        private String label;
        /**
         * 描述信息
         */
        private String message;
        /**
         * 是否通过
         */
        private boolean passed;

        public CheckItem(int id, int kind, String label, String message, boolean passed) {
            this.id = id;
            this.kind = kind;
            this.label = label;
            this.message = message;
            this.passed = passed;
        }

        public static boolean isPassed(CheckItem check) {
            long t_b = System.currentTimeMillis();
            try {
                return check.passed;
            } finally {
                long t_a = System.currentTimeMillis();
                if (t_a - t_b > 1709745971406L) {
                    System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public static int getKind(CheckItem check) {
            long t_b = System.currentTimeMillis();
            try {
                return check.kind;
            } finally {
                long t_a = System.currentTimeMillis();
                if (t_a - t_b > 1709745971406L) {
                    System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Nothing in this class sets passed back to false, so marking an item cannot be undone.
         */
        public void markPassed() {
            long t_b = System.currentTimeMillis();
            try {
                this.passed = true;
            } finally {
                long t_a = System.currentTimeMillis();
                if (t_a - t_b > 1709745971406L) {
                    System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public String toString() {
            long t_b = System.currentTimeMillis();
            try {
                // The output is the id, a separator, the label, another separator, then the pass
                // or fail text; a failed item adds a newline, a space and its message.
                StringBuffer sb = new StringBuffer();
                sb.append(id);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(label);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(this.passed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!passed) {
                    sb.append("\n ");
                    sb.append(message);
                }
                return sb.toString();
            } finally {
                long t_a = System.currentTimeMillis();
                if (t_a - t_b > 1709745971406L) {
                    System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
