/*
 * Gives persistence classes a single base that forwards session queries (user, locale, tenant,
 * roles, current date) to a SessionData and object-shape conversions between entities, DTOs, maps
 * and lists to a DataConverter. Both collaborators are created when the fields initialise and are
 * package-private, so code in the same package can swap them. The deprecated methods forward to
 * their newer counterparts and add no behaviour of their own.
 */
package velmetec.spring.jpa.persist;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import velmetec.spring.jpa.persist.convert.DataConverter;
import velmetec.spring.jpa.persist.convert.JacksonDataConverter;
import velmetec.spring.jpa.persist.data.SessionData;
import velmetec.spring.jpa.persist.data.SpringSessionData;

public class AbstractPersist {
	/**
	 * Every session getter and newDate read from this one instance.
	 */
	SessionData sessionData = new SpringSessionData();
	/**
	 * Every convert method forwards here unchanged and returns its result.
	 */
	DataConverter dataConverter = new JacksonDataConverter();

	@Deprecated
	protected List<Map<String, Object>> objectConvert(List param) {
		// Casting through the raw List retypes the elements without checking them, so a non-Map
		// element only fails when it is later read as a Map.
		return (List<Map<String, Object>>) (List) convertListToListMap(param);
	}

	/**
	 * 此方法慎用，先将entity转为Map，再由Map转为vo
	 * @param param
	 * @param toParam
	 * @param <T>
	 * @param <T2>
	 * @return
	 */
	@Deprecated
	public <T, T2> T2 convertEntityToVo(T param, Class<T2> toParam) {
		// Runs two conversions: the entity becomes a Map, and that Map is then passed as the
		// source object of convertEntityToDto.
		Map map = convertEntityToMap(param);
		return convertEntityToDto(map, toParam);
	}

	@Deprecated
	protected String getCurrentUser() {
		return getSessionUser();
	}

	@Deprecated
	protected Locale getCurrentLocale() {
		return getSessionLocale();
	}

	@Deprecated
	protected Date getDate() {
		return newDate();
	}

	@Deprecated
	protected String getTenant() {
		return getSessionTenant();
	}

	public String getSessionUser() {
		return sessionData.getSessionUser();
	}

	public Locale getSessionLocale() {
		return sessionData.getSessionLocale();
	}

	public String getSessionTenant() {
		return sessionData.getSessionTenant();
	}

	public List<String> getSessionUserRoles() {
		return sessionData.getSessionUserRoles();
	}

	public Date newDate() {
		return sessionData.newDate();
	}

	public List<Map> convertListToListMap(List fromValue) {
		return dataConverter.convertListToListMap(fromValue);
	}

	public <T> List convertListToList(List fromValue, Class<T> toElementType) {
		return dataConverter.convertListToList(fromValue, toElementType);
	}

	public <T> List convertListMapToList(List<Map> fromValue, Class<T> toElementType) {
		return dataConverter.convertListMapToList(fromValue, toElementType);
	}
	public <T> T convertMapToEntity(Map fromValue, Class<T> toValueType) {
		return dataConverter.convertMapToEntity(fromValue, toValueType);
	}

	public <T> T convertMapToDto(Map fromValue, Class<T> toValueType) {
		return dataConverter.convertMapToDto(fromValue, toValueType);
	}

	public <T> Map convertEntityToMap(T fromValue) {
		return dataConverter.convertEntityToMap(fromValue);
	}

	/**
	 * 以Entity为基础，转为vo
	 * @param fromValue
	 * @param toValueType
	 * @return
	 */
	public <T, T2> T2 convertEntityToDto(T fromValue, Class<T2> toValueType) {
		return dataConverter.convertEntityToDto(fromValue, toValueType);
	}

	public <T, T2> T2 convertDtoToEntity(T fromValue, Class<T2> toValueType) {
		return dataConverter.convertDtoToEntity(fromValue, toValueType);
	}

	public <T> Map convertDtoToMap(T fromValue) {
		return dataConverter.convertDtoToMap(fromValue);
	}
}
