/*
 * Data for a progress red packet; the nested Progress and RedPackInfo hold step counts and
 * amounts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度红包：状态、进度与每一格的金额
 */
public class ProgressRedpackBean {

    public int id;
    public int status;
    public double amount;
    public Progress progress;
    public RedPackInfo redPackInfo = new RedPackInfo();

    public static class Progress {
        public int id;
        public int total;
        public int current;
        public List<Double> balanceInfos = new ArrayList<>();
    }

    public static class RedPackInfo {
        /**
         * Starts null, unlike Progress.balanceInfos, which starts as an empty list.
         */
        public List<Double> amountList;
    }
}
