/*
 * Puts original Date field values back into a map that Jackson built from the same object.
 * correctValue gets the object's Date fields from dataTypeFields, which scans the class and its
 * superclasses and caches the field names per class name, then writes each value under the map key
 * matching the field name in camelCase or snake_case. Both caches are static and shared across
 * threads.
 */
package velmetec.spring.jpa.persist.convert.reflection;

import com.google.common.base.CaseFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;

/*
 * Restores field values (e.g. Date) that Jackson's map conversion does not preserve.
 */
public class ConvertUtils {

    /**
     * Class name to its Date field names; an empty list is stored for classes without any, so
     * later calls skip the scan.
     */
    private static Map<String, List> cachingFields = new ConcurrentHashMap();
    /**
     * Matched by exact declared type, so a field declared as a Date subclass is not collected.
     */
    private static Set<Class> dataTypes = new HashSet() {
        {
            add(Date.class);
        }
    };

    /**
     * Memo of camelCase to snake_case keys, for example shipDate to ship_date.
     */
    private static Map<String, String> cachingCamelToUnderscore = new ConcurrentHashMap();

    /**
     * Mutates and returns the given map, putting fromValue's current value into each collected
     * field whose name, or its snake_case form, is already a key. Keys that Jackson left out are
     * not added. fromValue must not be null.
     */
    public static <T> Map correctValue(Map convertedMap, T fromValue) {

        List<Field> fields = dataTypeFields(fromValue.getClass());
        if (ObjectUtils.isNotEmpty(fields)) {
            for (Field field : fields) {
                try {
                    // Reads the field's current value; a null Date replaces the map entry with
                    // null.
                    putEitherCamelAndUnderscore(convertedMap, field.getName(), field.get(fromValue));
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    // Neither key is in the map: Jackson left the field out, so it stays out.
                }
            }
        }
        return convertedMap;
    }
    
    /**
     * Replaces the value under key if present, else under its snake_case form; if neither exists
     * it throws, which correctValue catches so no new key is added. Example: map has ship_date,
     * key is shipDate, so ship_date is overwritten.
     */
    private static void putEitherCamelAndUnderscore(Map map, String key, Object value) {
        // Camel Case vs Snake Case
        // orderDate vs order_date
        // contents vs contents
        // shipDate vs ship_date
        if (map.containsKey(key)) {
            map.put(key, value);
        } else {
            String underscoreKey = null;
            if (cachingCamelToUnderscore.containsKey(key)) {
                underscoreKey = cachingCamelToUnderscore.get(key);
            } else {
                underscoreKey = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, key);
                cachingCamelToUnderscore.put(key, underscoreKey);
            }
            if (!map.containsKey(underscoreKey)) {
                throw new RuntimeException("[putEitherCamelAndUnderscore Error] key : " + key + ", underscoreKey : " + underscoreKey);
            }
            map.put(underscoreKey, value);
        }
    }

    private static List<Field> dataTypeFields(Class fromValueClass) {
        String className = fromValueClass.getName();
        if (!cachingFields.containsKey(className)) {
            collectCachingFields(fromValueClass);
        }
        if (cachingFields.containsKey(className)) {
            return getCachingFields(fromValueClass);
        } else {
            return null;
        }
    }

    private static <T> void collectCachingFields(Class fromValueClass) {

        // only Date type
        Field[] fields = getFieldAll(fromValueClass);
        List<String> collectItems = new ArrayList();

        // getFieldAll includes private, static and inherited fields, subclass fields first.
        for (Field field : fields) {
            if (dataTypes.contains(field.getType())) {
                collectItems.add(field.getName());
            }
        }

        cachingFields.put(fromValueClass.getName(), collectItems);
    }

    private static List<Field> getCachingFields(Class fromValueClass) {

        List<Field> fields = new ArrayList();
        // Fields are looked up again from the cached names on every call and made accessible so
        // private fields can be read.
        List<String> fieldNames = cachingFields.get(fromValueClass.getName());
        if (ObjectUtils.isNotEmpty(fieldNames)) {
            for (String fieldName : fieldNames) {
                try {
                    Field field = getDeclaredField(fromValueClass, fieldName);
                    field.setAccessible(true);
                    fields.add(field);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return fields;
    }

    /**
     * Walks from the class toward Object and returns the nearest declaration, so a subclass field
     * hides a same-named superclass field; null if no class declares the name.
     */
    private static Field getDeclaredField(Class fromValueClass, String fieldName) {
        Field field = null;
        while (fromValueClass != null) {
            try {
                field = fromValueClass.getDeclaredField(fieldName);
                return field;
            } catch (NoSuchFieldException e) {
            } finally {
                // Also runs after a successful lookup, but the return value is already fixed, so
                // it only matters when the lookup fails.
                fromValueClass = fromValueClass.getSuperclass();
            }
        }
        return field;
    }

    private static Field[] getFieldAll(Class fromValueClass) {
        // Concatenates each class's declared fields, starting from fromValueClass and ending with
        // Object.
        Field[] resultFields = new Field[0];

        while (fromValueClass != null) {
            Field[] fields = fromValueClass.getDeclaredFields();
            resultFields = (Field[]) ArrayUtils.addAll(resultFields, fields);
            fromValueClass = fromValueClass.getSuperclass();
        }
        return resultFields;
    }

}
