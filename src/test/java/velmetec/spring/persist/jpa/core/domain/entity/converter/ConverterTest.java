/*
 * Calls the JPA attribute converters directly, without a persistence unit. The boolean and
 * timestamp converters map values both ways and keep null. The system converters fill an empty
 * value from the session set by TestSessions.runAs, or from the clock. Resetting the request
 * attributes after each test keeps a bound session from leaking into other tests.
 */
package velmetec.spring.persist.jpa.core.domain.entity.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.web.context.request.RequestContextHolder;

import velmetec.TestSessions;

class ConverterTest {

	@AfterEach
	void leaveRequest() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	void autoAppliedConvertersKeepNullsAndMapValues() {
		BooleanToNumberConverter booleans = new BooleanToNumberConverter();
		// true and false map to 1 and 0.
		assertEquals(1, booleans.convertToDatabaseColumn(true));
		assertEquals(0, booleans.convertToDatabaseColumn(false));
		assertNull(booleans.convertToDatabaseColumn(null));
		assertTrue(booleans.convertToEntityAttribute(1));
		// 2 reads as false, so only 1 counts as true, not any non-zero number.
		assertFalse(booleans.convertToEntityAttribute(2));
		assertNull(booleans.convertToEntityAttribute(null));

		TimestampConverter timestamps = new TimestampConverter();
		// The millisecond value carries over in both directions: Date 1234 becomes Timestamp 1234
		// and back.
		assertEquals(new Timestamp(1234), timestamps.convertToDatabaseColumn(new Date(1234)));
		assertEquals(new Date(1234), timestamps.convertToEntityAttribute(new Timestamp(1234)));
		assertNull(timestamps.convertToDatabaseColumn(null));
	}

	@Test
	void systemConvertersFillEmptyValuesFromTheSession() {
		TestSessions.runAs("T_CONV", "tester");
		long before = System.currentTimeMillis();
		// An empty tenant is replaced by the session tenant, while a non-empty tenant is kept.
		assertEquals("T_CONV", new SystemSessionTenantConverter().convertToDatabaseColumn(""));
		assertEquals("KEPT", new SystemSessionTenantConverter().convertToDatabaseColumn("KEPT"));
		assertEquals("tester", new SystemSessionUserConverter().convertToDatabaseColumn(null));
		// A null date becomes the current time, checked against a time taken just before.
		assertTrue(new SystemCurrentDateConverter().convertToDatabaseColumn(null).getTime() >= before);
		// A given date is kept and returned as a Timestamp.
		assertEquals(new Timestamp(1234), new SystemCurrentDateConverter().convertToDatabaseColumn(new Date(1234)));

		// Once no request is bound, the tenant and user converters return null rather than
		// throwing.
		RequestContextHolder.resetRequestAttributes();
		assertNull(new SystemSessionTenantConverter().convertToDatabaseColumn(null));
		assertNull(new SystemSessionUserConverter().convertToDatabaseColumn(null));
	}
}
