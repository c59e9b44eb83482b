/*
 * Runs RenlanorPersist's Querydsl predicate helpers and update-set helpers against a real
 * persistence unit. Before each test, three departments are saved for a fixed tenant. Every query
 * is narrowed to that tenant and ordered by code, so the expected lists are exact. The class is
 * transactional, so each test's rows roll back afterward.
 */
package velmetec.spring.jpa.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.querydsl.core.types.Predicate;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import velmetec.TestSessions;
import velmetec.spring.persist.jpa.core.domain.entity.DeptEntity;
import velmetec.spring.persist.jpa.core.domain.entity.QDeptEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.DeptEntity_PK;
import velmetec.spring.persist.jpa.repository.DeptEntityRepository;

@SpringBootTest
@Transactional
class RenlanorPersistQueryTest {
	private static final String TENANT = "T_QDSL";
	/**
	 * The Querydsl path root for DeptEntity, used by every predicate below.
	 */
	private static final QDeptEntity dept = QDeptEntity.deptEntity;

	@Autowired
	JPAQueryFactory jpaQueryFactory;
	@Autowired
	DeptEntityRepository deptRepository;
	@PersistenceContext(unitName = "renlanor")
	EntityManager entityManager;

	RenlanorPersist persist = new RenlanorPersist();

	@BeforeEach
	void saveDepts() {
		// runAs comes before saving; the saved rows then carry T_QDSL as their tenant, which is
		// the value the codes helper filters on.
		TestSessions.runAs(TENANT, "tester");
		// Each row is code, name and use flag: D2 is the only name containing "Korea", and D3 is
		// the only row whose flag is N.
		String[][] rows = {{"D1", "Sales", "Y"}, {"D2", "Sales Korea", "Y"}, {"D3", "Plant", "N"}};
		for (String[] row : rows) {
			DeptEntity entity = new DeptEntity();
			entity.setDeptCd(row[0]);
			entity.setDeptNm(row[1]);
			entity.setUseYn(row[2]);
			deptRepository.save(entity);
		}
		// Writes the three rows before any query in the test runs.
		entityManager.flush();
	}

	private List<String> codes(Predicate... where) {
		// All given predicates must hold, together with the tenant filter; a predicate that an
		// ifExist helper builds from an empty value adds no filter.
		return jpaQueryFactory.select(dept.deptCd).from(dept).where(where).where(dept.tenId.eq(TENANT)).orderBy(dept.deptCd.asc()).fetch();
	}

	@Test
	void emptyValuesDropTheirPredicateAndOthersFilter() {
		// An empty string, a null, an empty list and a null date each leave the result unfiltered,
		// and so does alwaysTrue.
		assertEquals(List.of("D1", "D2", "D3"), codes(persist.ifExistStringEqual(dept.deptCd, ""), persist.ifExistStringLike(dept.deptNm, (Object) null),
				persist.ifExistStringIn(dept.deptCd, new ArrayList<>()), persist.ifExistDateGoe(dept.regDttm, null), persist.alwaysTrue()));
		assertEquals(List.of("D2"), codes(persist.ifExistStringLike(dept.deptNm, "Korea"), persist.ifExistStringEqual(dept.useYn, (Object) "Y")));
		// The cast to Object selects the overload that takes an Object; it accepts the array here
		// and the list on the next line, and both act as IN.
		assertEquals(List.of("D1", "D3"), codes(persist.ifExistStringIn(dept.deptCd, (Object) new String[] {"D1", "D3"})));
		assertEquals(List.of("D1", "D2"), codes(persist.ifExistStringIn(dept.deptCd, (Object) new ArrayList<>(List.of("D1", "D2")))));
		// A window from one day before now to one day after now holds every row, because all three
		// were stamped when they were saved.
		assertEquals(List.of("D1", "D2", "D3"), codes(persist.ifExistDateGoe(dept.regDttm, persist.plusDays(new Date(), -1)),
				persist.ifExistDateBefore(dept.regDttm, persist.plusDays((Object) new Date(), 1))));
		// With a null first argument, otherwiseExpression yields the second expression, which
		// leaves only D3, the row whose flag is N.
		assertEquals(List.of("D3"), codes(persist.otherwiseExpression(null, persist.stringNotEquals(dept.useYn, "Y"))));
		// A path compared with itself matches every row.
		assertEquals(List.of("D1", "D2", "D3"), codes(persist.stringEquals(dept.deptCd, (Object) dept.deptCd)));
		assertEquals(List.of(), codes(persist.alwaysFalse()));
		// plusDays returns null when given null.
		assertNull(persist.plusDays((Object) null, 1));
	}

	@Test
	void updateHelpersSetOnlyWhenTheConditionHoldsAndTheValueIsNotEmpty() {
		// Each helper adds a set clause only when its value is non-empty and its optional
		// condition is non-null, so only deptNm and modDttm change on D1.
		JPAUpdateClause update = jpaQueryFactory.update(dept);
		persist.ifExistStringUpdateSet(update, dept.deptNm, "Renamed");
		// An empty value is skipped even though a condition is given.
		persist.ifExistStringUpdateSet(update, dept.deptNmEn, "", "condition");
		// A non-empty value is skipped because its condition is null.
		persist.ifExistStringUpdateSet(update, dept.parDeptCd, "P", null);
		persist.ifExistDateUpdateSet(update, dept.modDttm, new Date(0));
		assertEquals(1, update.where(dept.tenId.eq(TENANT), dept.deptCd.eq("D1")).execute());
		// The bulk update bypasses the persistence context; clearing it makes findById reload D1
		// from the database instead of returning the cached entity.
		entityManager.clear();

		DeptEntity updated = deptRepository.findById(new DeptEntity_PK(TENANT, "D1")).orElseThrow();
		assertEquals("Renamed", updated.getDeptNm());
		assertNull(updated.getDeptNmEn());
		assertNull(updated.getParDeptCd());
		// new Date(0) was set explicitly, so modDttm holds the epoch rather than a time stamped at
		// save.
		assertEquals(0, updated.getModDttm().getTime());
	}
}
