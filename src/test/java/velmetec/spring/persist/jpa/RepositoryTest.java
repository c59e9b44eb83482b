/*
 * Saves and reads back tenant-keyed entities through the Spring Data repositories. The tests check
 * that the session tenant and user fill keys and audit columns, and that update, soft delete and
 * delete by id work. Each test runs as tenant T_REPO and user tester, and builds composite keys
 * from that tenant plus the entity codes. Writes are flushed and the persistence context is
 * cleared before reads, so assertions see stored state rather than cached objects. The class is
 * transactional, so rows roll back after each test.
 */
package velmetec.spring.persist.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Transactional;

import velmetec.TestSessions;
import velmetec.spring.jpa.persist.convert.JacksonDataConverter;
import velmetec.spring.persist.jpa.core.domain.entity.DeptEntity;
import velmetec.spring.persist.jpa.core.domain.entity.MenuEntity;
import velmetec.spring.persist.jpa.core.domain.entity.OrgEntity;
import velmetec.spring.persist.jpa.core.domain.entity.SystemAttributeEntity;
import velmetec.spring.persist.jpa.core.domain.entity.UserEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.DeptEntity_PK;
import velmetec.spring.persist.jpa.core.domain.entity.key.MenuEntity_PK;
import velmetec.spring.persist.jpa.core.domain.entity.key.OrgEntity_PK;
import velmetec.spring.persist.jpa.core.domain.entity.key.SystemAttributeEntity_PK;
import velmetec.spring.persist.jpa.core.domain.entity.key.UserEntity_PK;
import velmetec.spring.persist.jpa.repository.DeptEntityRepository;
import velmetec.spring.persist.jpa.repository.MenuEntityRepository;
import velmetec.spring.persist.jpa.repository.OrgEntityRepository;
import velmetec.spring.persist.jpa.repository.UserEntityRepository;
import velmetec.spring.persist.jpa.spring.repository.SystemAttributeRepository;

@SpringBootTest
@Transactional
class RepositoryTest {
	/**
	 * Every key lookup below pairs this tenant with the codes saved in that test.
	 */
	private static final String TENANT = "T_REPO";

	@Autowired
	SystemAttributeRepository attributeRepository;
	@Autowired
	DeptEntityRepository deptRepository;
	@Autowired
	OrgEntityRepository orgRepository;
	@Autowired
	MenuEntityRepository menuRepository;
	@Autowired
	UserEntityRepository userRepository;
	@Autowired
	JdbcTemplate jdbcTemplate;
	@PersistenceContext(unitName = "renlanor")
	EntityManager entityManager;

	@BeforeEach
	void runAsTenant() {
		// Runs before each test, so every save stamps tenant T_REPO and user tester.
		TestSessions.runAs(TENANT, "tester");
	}

	private void flushAndClear() {
		// The flush pushes pending inserts and updates to the database, and the clear detaches
		// every entity, so the next find issues a fresh select and sees values exactly as stored.
		entityManager.flush();
		entityManager.clear();
	}

	@Test
	void eachRepositorySavesUnderTheSessionTenantAndFindsByItsKey() {
		DeptEntity dept = new DeptEntity();
		dept.setDeptCd("D1");
		dept.setDeptNm("Sales");
		deptRepository.save(dept);
		OrgEntity org = new OrgEntity();
		org.setLogicOrgTypCcd("CO");
		org.setLogicOrgCd("O1");
		orgRepository.save(org);
		attributeRepository.save(new SystemAttributeEntity("A1", "v1"));
		// MenuEntity is built from a map by the converter, without setters; its key is the tenant
		// plus menuCd and langCcd.
		menuRepository.save(new JacksonDataConverter().convertMapToEntity(Map.of("menuCd", "M1", "langCcd", "ko", "menuNm", "Home"), MenuEntity.class));
		UserEntity user = new UserEntity();
		// Reflection gives the user its key code U1 without calling a setter.
		ReflectionTestUtils.setField(user, "usrId", "U1");
		userRepository.save(user);
		flushAndClear();

		// The saved instance now carries a key whose tenant came from the session, even though
		// only the code was set.
		assertEquals(new DeptEntity_PK(TENANT, "D1"), dept.getId());
		DeptEntity found = deptRepository.findById(new DeptEntity_PK(TENANT, "D1")).orElseThrow();
		assertEquals("Sales", found.getDeptNm());
		// A new row gets status C, and the session user is recorded as registrant.
		assertEquals("C", found.getSts());
		assertEquals("tester", found.getRegrId());
		assertNotNull(found.getRegDttm());
		assertTrue(orgRepository.findById(new OrgEntity_PK(TENANT, "CO", "O1")).isPresent());
		assertEquals("Home", menuRepository.findById(new MenuEntity_PK(TENANT, "M1", "ko")).orElseThrow().getMenuNm());
		assertTrue(userRepository.findById(new UserEntity_PK(TENANT, "U1")).isPresent());
		// Attributes are looked up here by a derived finder on tenant and id, not by composite
		// key.
		assertEquals("v1", attributeRepository.findByTenIdAndSysAttrId(TENANT, "A1").getSysAttrDat());
	}

	@Test
	void updateAndSoftDeleteSetTheStatusAndStampTheModifier() {
		attributeRepository.save(new SystemAttributeEntity("A2", "v1"));
		DeptEntity dept = new DeptEntity();
		dept.setDeptCd("D2");
		deptRepository.save(dept);
		flushAndClear();

		// update(Map) copies sysAttrDat into the entity and returns it, so its result can be
		// passed straight to save.
		attributeRepository.save(attributeRepository.findByTenIdAndSysAttrId(TENANT, "A2").update(Map.of("sysAttrDat", "v2")));
		DeptEntity foundDept = deptRepository.findById(new DeptEntity_PK(TENANT, "D2")).orElseThrow();
		foundDept.setDeptNm("Renamed");
		// Changing a loaded dept through a setter and saving it is enough to give it a
		// modification date at flush.
		deptRepository.save(foundDept);
		flushAndClear();

		SystemAttributeEntity updated = attributeRepository.findByTenIdAndSysAttrId(TENANT, "A2");
		assertEquals("v2", updated.getSysAttrDat());
		// The update sets status U and stamps the modifier as the session user.
		assertEquals("U", updated.getSts());
		assertEquals("tester", updated.getModrId());
		assertNotNull(updated.getModDttm());
		DeptEntity renamed = deptRepository.findById(new DeptEntity_PK(TENANT, "D2")).orElseThrow();
		assertEquals("Renamed", renamed.getDeptNm());
		assertNotNull(renamed.getModDttm());

		// update(null) leaves sysAttrDat unchanged and delete(Map.of()) sets status D; the row can
		// still be found afterward, so this is a soft delete.
		attributeRepository.save(updated.update((String) null).delete(Map.of()));
		flushAndClear();
		SystemAttributeEntity deleted = attributeRepository.findByTenIdAndSysAttrId(TENANT, "A2");
		assertEquals("D", deleted.getSts());
		assertEquals("v2", deleted.getSysAttrDat());
	}

	@Test
	void aStatusSetBeforeTheFirstSaveStillGetsTheInsertStamps() {
		// update runs before the first save and sets status U, yet the insert still fills tenant,
		// registrant and registration date.
		SystemAttributeEntity attribute = attributeRepository.save(new SystemAttributeEntity("A4", "v1").update("v2"));
		flushAndClear();

		// The returned instance already holds the session tenant after save.
		assertEquals(TENANT, attribute.getTenId());
		SystemAttributeEntity found = attributeRepository.findByTenIdAndSysAttrId(TENANT, "A4");
		assertEquals("U", found.getSts());
		assertEquals("tester", found.getRegrId());
		assertNotNull(found.getRegDttm());
	}

	@Test
	void menuNamesAreKeptPerLanguage() {
		JacksonDataConverter converter = new JacksonDataConverter();
		// One menu code saved under two languages gives two rows, because langCcd is part of the
		// key.
		menuRepository.save(converter.convertMapToEntity(Map.of("menuCd", "M5", "langCcd", "ko", "menuNm", "홈"), MenuEntity.class));
		menuRepository.save(converter.convertMapToEntity(Map.of("menuCd", "M5", "langCcd", "en", "menuNm", "Home"), MenuEntity.class));
		flushAndClear();

		assertEquals("홈", menuRepository.findById(new MenuEntity_PK(TENANT, "M5", "ko")).orElseThrow().getMenuNm());
		assertEquals("Home", menuRepository.findById(new MenuEntity_PK(TENANT, "M5", "en")).orElseThrow().getMenuNm());
	}

	@Test
	void userFlagsAndTimeZoneCodeAreReadAsText() {
		// The row is inserted with plain SQL, so the entity mapping is exercised only on the read.
		jdbcTemplate.update("INSERT INTO USR (TEN_ID, USR_ID, EML_RCPT_YN, ACCT_EXP_YN, TMZ_CCD, STS) VALUES (?, ?, ?, ?, ?, ?)",
				TENANT, "U5", "Y", "N", "Asia/Seoul", "C");

		UserEntity user = userRepository.findById(new UserEntity_PK(TENANT, "U5")).orElseThrow();
		// The two flags and the time zone code come back as the same text that was stored.
		assertEquals("Y", ReflectionTestUtils.getField(user, "emlRcptYn"));
		assertEquals("N", ReflectionTestUtils.getField(user, "acctExpYn"));
		assertEquals("Asia/Seoul", ReflectionTestUtils.getField(user, "tmzCcd"));
	}

	@Test
	void deleteByIdRemovesTheRowsKeyedWithTheTenant() {
		attributeRepository.save(new SystemAttributeEntity("A3", "v1"));
		menuRepository.save(new JacksonDataConverter().convertMapToEntity(Map.of("menuCd", "M3", "langCcd", "ko"), MenuEntity.class));
		UserEntity user = new UserEntity();
		ReflectionTestUtils.setField(user, "usrId", "U3");
		userRepository.save(user);
		flushAndClear();

		// deleteById takes the full composite key, including the tenant.
		attributeRepository.deleteById(new SystemAttributeEntity_PK(TENANT, "A3"));
		menuRepository.deleteById(new MenuEntity_PK(TENANT, "M3", "ko"));
		userRepository.deleteById(new UserEntity_PK(TENANT, "U3"));
		flushAndClear();

		// Unlike the soft-deleted attribute above, which could still be found, none of these three
		// can be found after deleteById.
		assertFalse(attributeRepository.existsById(new SystemAttributeEntity_PK(TENANT, "A3")));
		assertFalse(menuRepository.existsById(new MenuEntity_PK(TENANT, "M3", "ko")));
		assertFalse(userRepository.existsById(new UserEntity_PK(TENANT, "U3")));
	}

	@Test
	void derivedFindersMatchByPrefixAndListWithinTheTenant() {
		attributeRepository.saveAll(List.of(new SystemAttributeEntity("A_X1", "1"), new SystemAttributeEntity("A_X2", "2"), new SystemAttributeEntity("B_Y1", "3")));
		flushAndClear();

		// StartsWith matches A_X1 and A_X2 but not B_Y1.
		assertEquals(2, attributeRepository.findByTenIdAndSysAttrIdStartsWith(TENANT, "A_X").size());
		// In matches both listed ids within the tenant, even though they have different prefixes.
		assertEquals(2, attributeRepository.findByTenIdAndSysAttrIdIn(TENANT, List.of("A_X1", "B_Y1")).size());
		// The same id under another tenant finds nothing, so the tenant is part of the match.
		assertTrue(attributeRepository.findByTenIdAndSysAttrIdIn("T_OTHER", List.of("A_X1")).isEmpty());
	}
}
