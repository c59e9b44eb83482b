/*
 * Declares conversions among raw lists, lists of maps, single maps, entities and DTOs; typed
 * results take the target class as an argument, while map results come back as a raw Map.
 */
package velmetec.spring.jpa.persist.convert;

import java.util.List;
import java.util.Map;

public interface DataConverter {

    List<Map> convertListToListMap(List fromValue);

    <T> List convertListToList(List fromValue, Class<T> toElementType);

    <T> List convertListMapToList(List<Map> fromValue, Class<T> toElementType);

    <T> T convertMapToEntity(Map fromValue, Class<T> toValueType);
    
    <T> T convertMapToDto(Map fromValue, Class<T> toValueType);

    <T> Map convertEntityToMap(T fromValue);

    <T, T2> T2 convertEntityToDto(T fromValue, Class<T2> toValueType);

    <T, T2> T2 convertDtoToEntity(T fromValue, Class<T2> toValueType);

    <T> Map convertDtoToMap(T fromValue);
}
