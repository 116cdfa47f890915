/*
 * Joins AdBase and FunctionInnerBuy and adds one string constant decoded at initialization.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyConstants extends AdBase, FunctionInnerBuy {
    String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
