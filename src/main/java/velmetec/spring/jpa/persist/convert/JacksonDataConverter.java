/*
 * Every conversion ends in convertValue, which hands the object to Jackson's
 * ObjectMapper.convertValue, and each method that produces a map also passes Jackson's result and
 * the source object to ConvertUtils.correctValue so Date fields keep their Date values. The mapper
 * is built on the first getObjectMapper call, configured once through settingObjectMapper, and
 * then shared by all later calls on this instance. List methods convert element by element and
 * keep positions.
 */
package velmetec.spring.jpa.persist.convert;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import velmetec.spring.jpa.persist.convert.reflection.ConvertUtils;

/**
 * Converts between maps, entities and DTOs using a lazily created Jackson ObjectMapper.
 */
public class JacksonDataConverter implements DataConverter {

    /**
     * Null until the first getObjectMapper call; after that the same configured mapper is reused.
     */
    private ObjectMapper internalObjectMapper = null;

    public ObjectMapper getObjectMapper() {
        if (internalObjectMapper == null) {
            internalObjectMapper = settingObjectMapper(new ObjectMapper());
        }
        return internalObjectMapper;
    }

    /**
     * Override point for mapper settings, applied once when the mapper is created: empty beans
     * convert instead of failing, unknown map keys are skipped when building a target class, and
     * dates use the given pattern.
     */
    protected ObjectMapper settingObjectMapper(ObjectMapper objectMapper) {
        return objectMapper
                .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    protected <T, T2> T2 convertValue(T fromValue, Class<T2> toValueType) {
        ObjectMapper objectMapper = getObjectMapper();
        // A null source yields null without reaching Jackson, though the mapper is still created
        // first.
        if (fromValue == null) {
            return null;
        } else {
            return objectMapper.convertValue(fromValue, toValueType);
        }
    }

    protected <T> Map convertValueToMapByPreservingType(T fromValue) {
        // convertValue of Jackson Converter is will be lose date type data...
        Map convertedMap = convertValue(fromValue, Map.class);
        // The null check comes after the conversion because correctValue needs a non-null source;
        // a null source has already produced a null map here.
        if (fromValue == null) {
            return null;
        } else {
            return ConvertUtils.correctValue(convertedMap, fromValue);
        }
    }

    @Override
    public List<Map> convertListToListMap(List fromValue) {

        List<Map> mapList = new ArrayList();
        getObjectMapper();
        // A null list throws NullPointerException; a null element becomes a null entry, so output
        // index i matches input index i.
        for (int i = 0; i < fromValue.size(); i++) {
            mapList.add(convertValueToMapByPreservingType(fromValue.get(i)));
        }
        return mapList;
    }

    @Override
    public <T> List convertListToList(List fromValue, Class<T> toElementType) {

        List toList = new ArrayList();
        getObjectMapper();
        for (int i = 0; i < fromValue.size(); i++) {
            toList.add(convertValue(fromValue.get(i), toElementType));
        }
        return toList;
    }

    @Override
    public <T> List convertListMapToList(List<Map> fromValue, Class<T> toElementType) {
        return convertListToList(fromValue, toElementType);
    }

    @Override
    public <T> T convertMapToEntity(Map fromValue, Class<T> toValueType) {
        return convertValue(fromValue, toValueType);
    }
   
    @Override
    public <T> T convertMapToDto(Map fromValue, Class<T> toValueType) {
        return convertValue(fromValue, toValueType);
    }

    @Override
    public <T> Map convertEntityToMap(T fromValue) {
        return convertValueToMapByPreservingType(fromValue);
    }

    @Override
    public <T, T2> T2 convertEntityToDto(T fromValue, Class<T2> toValueType) {
        return convertValue(fromValue, toValueType);
    }

    @Override
    public <T, T2> T2 convertDtoToEntity(T fromValue, Class<T2> toValueType) {
        return convertValue(fromValue, toValueType);
    }

    @Override
    public <T> Map convertDtoToMap(T fromValue) {
        return convertValueToMapByPreservingType(fromValue);
    }
}
