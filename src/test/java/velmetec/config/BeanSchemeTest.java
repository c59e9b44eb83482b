/*
 * Builds the concurrency, JPA and tenancy configurations under a context class loader that
 * redirects the settings file to a test copy. It then checks that each configuration takes the
 * scheme class those settings name. It also checks that the executor is sized from the test
 * settings and runs its resolvers when work is submitted.
 */
package velmetec.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.scheduling.annotation.Async;
import org.springframework.test.util.ReflectionTestUtils;

import renlanor.spring.concurrent.core.ExecuteResolver;
import velmetec.spring.beans.scheme.concurrent.DefaultConcurrentBeanScheme;
import velmetec.spring.beans.scheme.jpa.DefaultJPABeanScheme;
import velmetec.spring.beans.scheme.tenancy.DefaultTenancyBeanScheme;

/**
 * The configurations read test/resources/settings/renlanor.properties here in place of the shipped settings.
 */
class BeanSchemeTest {

	/**
	 * Empty subclasses: instanceof checks against them tell a scheme picked from the settings
	 * apart from the default one.
	 */
	public static class MarkedConcurrentScheme extends DefaultConcurrentBeanScheme {
	}

	public static class MarkedTenancyScheme extends DefaultTenancyBeanScheme {
	}

	public static class MarkedJPAScheme extends DefaultJPABeanScheme {
	}

	/**
	 * Records the name of the thread that hands each task to the pool. The list is static, so it
	 * is shared by every context built in this JVM.
	 */
	public static class SubmitterResolver implements ExecuteResolver {
		static final List<String> SUBMITTERS = new CopyOnWriteArrayList<>();

		@Override
		public Runnable resolve(Runnable task) {
			SUBMITTERS.add(Thread.currentThread().getName());
			return task;
		}
	}

	public static class AsyncWork {
		/**
		 * The returned thread name differs from the caller's only if the call went through the
		 * executor.
		 */
		@Async
		public CompletableFuture<String> threadName() {
			return CompletableFuture.completedFuture(Thread.currentThread().getName());
		}
	}

	private static <T> T withTestSettings(Callable<T> action) throws Exception {
		ClassLoader original = Thread.currentThread().getContextClassLoader();
		// Only getResource is overridden, so only a getResource lookup of the settings file is
		// redirected; every other resource resolves through the original loader.
		Thread.currentThread().setContextClassLoader(new ClassLoader(original) {
			@Override
			public URL getResource(String name) {
				return super.getResource("renlanor/properties/renlanor.properties".equals(name) ? "settings/renlanor.properties" : name);
			}
		});
		try {
			return action.call();
		} finally {
			// Restores the loader even when the action throws, so later code sees the normal
			// settings.
			Thread.currentThread().setContextClassLoader(original);
		}
	}

	@Test
	void executorRunsAsyncWorkOnTheConfiguredPoolThroughTheNamedSchemeAndResolvers() throws Exception {
		// The context is created inside withTestSettings, so its configurations read the test
		// settings while they are constructed.
		try (AnnotationConfigApplicationContext context = withTestSettings(() -> new AnnotationConfigApplicationContext(ConcurrentConfiguration.class, AsyncWork.class))) {
			assertTrue(context.getBean(ConcurrentConfiguration.class).concurrentBeanScheme instanceof MarkedConcurrentScheme);
			ThreadPoolExecutor executor = context.getBean("executor", ThreadPoolExecutor.class);
			assertEquals(2, executor.getCorePoolSize());
			assertEquals(3, executor.getMaximumPoolSize());
			// The queue is empty here, so 5 remaining capacity means a queue capacity of 5.
			assertEquals(5, executor.getQueue().remainingCapacity());

			String worker = context.getBean(AsyncWork.class).threadName().get(10, TimeUnit.SECONDS);
			assertNotEquals(Thread.currentThread().getName(), worker);
			// A single entry naming the test thread shows SubmitterResolver was wired into the
			// pool and ran on the caller's thread, not the worker's.
			assertEquals(List.of(Thread.currentThread().getName()), SubmitterResolver.SUBMITTERS);
		}
	}

	@Test
	void jpaAndTenancyConfigurationsTakeTheSchemeNamedInTheirSettings() throws Exception {
		// The configurations are constructed directly, with no Spring context, so only their
		// constructors read the test settings.
		assertTrue(withTestSettings(JPAConfiguration::new).jpaBeanScheme instanceof MarkedJPAScheme);
		// The tenancy configuration's scheme field is not reachable from here, so it is read by
		// reflection.
		assertTrue(ReflectionTestUtils.getField(withTestSettings(TenancyConfiguration::new), "tenancyBeanScheme") instanceof MarkedTenancyScheme);
		// Built without the redirect, the JPA configuration holds exactly DefaultJPABeanScheme,
		// not a subclass.
		assertTrue(new JPAConfiguration().jpaBeanScheme.getClass() == DefaultJPABeanScheme.class);
	}
}
