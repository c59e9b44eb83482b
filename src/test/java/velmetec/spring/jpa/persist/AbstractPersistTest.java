/*
 * Tests the shared persistence helpers. Tenant, user, roles and locale are read from Spring's
 * request and locale holders, which TestSessions.runAs and the test itself set up. Entities, maps,
 * lists and DTOs are converted in both directions. The after-each step resets both holders, so no
 * test sees another test's request or locale.
 */
package velmetec.spring.jpa.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

import velmetec.TestSessions;
import velmetec.spring.jpa.persist.data.SpringSessionData;
import velmetec.spring.persist.jpa.core.domain.entity.DeptEntity;
import velmetec.spring.persist.jpa.core.domain.entity.SystemEntity;

class AbstractPersistTest {
	AbstractPersist persist = new RenlanorPersist();

	/** A Date field without a getter, which Jackson leaves out of the map. */
	static class HiddenDate {
		/**
		 * This field has a value, so its absence from the map shows it is dropped because it has
		 * no getter, not because it is null.
		 */
		private Date hiddenDt = new Date();
	}

	@AfterEach
	void leaveRequest() {
		// Unbinds the request bound by runAs; without this, the no-request test could see a
		// leftover tenant and user.
		RequestContextHolder.resetRequestAttributes();
		LocaleContextHolder.resetLocaleContext();
	}

	@Test
	void sessionDataComesFromTheCurrentRequest() {
		TestSessions.runAs("T_DATA", "tester");
		// Roles are stored in session scope of the request that runAs bound, and
		// getSessionUserRoles reads them back from there.
		RequestContextHolder.currentRequestAttributes().setAttribute(SpringSessionData.SESSION_USER_ROLES, List.of("ADMIN"), RequestAttributes.SCOPE_SESSION);
		LocaleContextHolder.setLocale(Locale.KOREA);
		// Taken before newDate, so the new date can be checked as current without a fixed clock.
		long before = System.currentTimeMillis();

		assertEquals("T_DATA", persist.getSessionTenant());
		assertEquals("tester", persist.getSessionUser());
		assertEquals(List.of("ADMIN"), persist.getSessionUserRoles());
		assertEquals(Locale.KOREA, persist.getSessionLocale());
		assertTrue(persist.newDate().getTime() >= before);
	}

	@Test
	void withoutARequestThereIsNoTenantUserOrRole() {
		assertNull(persist.getSessionTenant());
		assertNull(persist.getSessionUser());
		// With no request bound, roles come back as an empty list rather than null.
		assertTrue(persist.getSessionUserRoles().isEmpty());
	}

	@Test
	void entityToMapKeepsDatesUnderTheirOwnOrSnakeCaseNames() {
		SystemEntity system = new SystemEntity();
		system.setRegDt(new Date(1000));
		Map systemMap = persist.convertEntityToMap(system);
		// SystemEntity's regDt comes out under the snake_case key reg_dt, and mod_dt is present
		// even though it was never set.
		assertEquals(new Date(1000), systemMap.get("reg_dt"));
		assertTrue(systemMap.containsKey("mod_dt"));

		TestSessions.runAs("T_DATA", "tester");
		DeptEntity dept = new DeptEntity();
		// prePersist sets regDttm, and for DeptEntity the map keeps it under the camelCase key
		// regDttm.
		dept.prePersist();
		assertEquals(dept.getRegDttm(), persist.convertEntityToMap(dept).get("regDttm"));

		Map hiddenMap = persist.convertEntityToMap(new HiddenDate());
		assertFalse(hiddenMap.containsKey("hiddenDt") || hiddenMap.containsKey("hidden_dt"));
	}

	@Test
	void mapsListsAndDtosConvert() {
		DeptEntity dept = persist.convertMapToEntity(Map.of("deptCd", "D1", "deptNm", "Sales"), DeptEntity.class);
		assertEquals("Sales", dept.getDeptNm());
		// A null element maps to a null entry, so list positions are kept.
		List<Map> maps = persist.convertListToListMap(Arrays.asList(dept, null));
		assertEquals("D1", maps.get(0).get("deptCd"));
		assertNull(maps.get(1));
		// Here the DTO is a map with the snake_case key sys_id, which lands in the sysId field.
		SystemEntity system = persist.convertDtoToEntity(Map.of("sys_id", "S1"), SystemEntity.class);
		assertEquals("S1", system.getSysId());
		assertEquals("Sales", ((DeptEntity) persist.convertListMapToList(List.of(Map.of("deptNm", "Sales")), DeptEntity.class).get(0)).getDeptNm());
	}
}
