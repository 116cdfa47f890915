/*
 * Validation step that throws FileNotFoundException when the inherited file's absolute path fails
 * AppUtils2.isApkPackageValid for the current application; isOptional always returns false for
 * this step.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceCheck extends ValidationStep {

    @Override
    public boolean isOptional() throws Exception {
        return false;
    }

    @Override
    public void verify() throws Exception {
        if (!AppUtils2.isApkPackageValid(AppSystemUtils.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{123, 114, -87, 107, -66, 92, 38, -92, -50, -21, 16, -46, 21, -67, -1, -101, 66, 36, -109, -15, 127, 22, -19, -40, -26, -84, 114, -83, 69, -27, -127, 71, 23, -62, -49, -25, -82, -65, -52, 43, 22, 85, -22, 119, 63, 104, -111}, new byte[]{-61, -67, 53, -67, -87, 95, -13, -16}));
        }
    }
}
