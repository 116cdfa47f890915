/*
 * fastjson pre-filter that decides, for each property name, whether it is serialized. The
 * constructor gathers the names set in @JSONField on the target class's own declared fields. apply
 * lets through null objects and objects that are not instances of the target class. Otherwise it
 * drops names in the excluded set, and when the annotated set is non-empty it drops any name not
 * in it. Exclusion is checked first, so it wins over the annotated list.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    /**
     * Only fields declared directly on targetClass are scanned; inherited fields add nothing.
     * Duplicate names collapse into one entry.
     */
    private final Set<String> annotatedNames = new HashSet<String>();
    /**
     * Starts empty; it changes only through the set returned by getExcludedNames.
     */
    private final Set<String> excludedNames = new HashSet<String>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends ReportData> targetClass) {
        this.targetClass = targetClass;

        Field[] declaredFields = targetClass.getDeclaredFields();
        for (Field field : declaredFields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                annotatedNames.add(jsonField.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String s) {
        long methodStartTimeMillis = System.currentTimeMillis();
        if (object == null) {
            long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
            if (methodCost > 1709745971265L) {
                System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Objects of other classes bypass both name sets entirely.
        if (targetClass != null && !targetClass.isInstance(object)) {
            long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
            if (methodCost > 1709745971265L) {
                System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (excludedNames.contains(s)) {
            long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
            if (methodCost > 1709745971265L) {
                System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty annotated set means no @JSONField was found, so every name not excluded passes.
        if (annotatedNames.size() > 0 && !annotatedNames.contains(s)) {
            long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
            if (methodCost > 1709745971265L) {
                System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971265L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the backing set itself, so names added through it affect later apply calls.
     */
    public Set<String> getExcludedNames() {
        long methodStartTimeMillis = System.currentTimeMillis();
        Set<String> excludedNames = this.excludedNames;
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971265L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return excludedNames;
    }

    /**
     * Returns the backing set itself, not a copy.
     */
    public Set<String> getAnnotatedNames() {
        long methodStartTimeMillis = System.currentTimeMillis();
        Set<String> annotatedNames = this.annotatedNames;
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971265L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return annotatedNames;
    }

    public Class<?> getTargetClass() {
        long methodStartTimeMillis = System.currentTimeMillis();
        Class<?> targetClass = this.targetClass;
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971265L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }
}
