/*
 * Checks that the thread-local holder strategy keeps a separate context per holder instance and
 * per thread, creating one lazily through the subclass's createEmptyContext. Each test clears what
 * it set, so a reused pooled thread starts empty.
 */
package velmetec.core.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class ThreadLocalContextHolderStrategyTest {

	static class ListHolder extends ThreadLocalContextHolderStrategy<List<String>> {
		@Override
		public List<String> createEmptyContext() {
			// A fresh mutable list on every call, so the lazily created context can be appended to
			// in the second test.
			return new ArrayList<>();
		}
	}

	static class TextHolder extends ThreadLocalContextHolderStrategy<String> {
		@Override
		public String createEmptyContext() {
			return "";
		}
	}

	@Test
	void holdersOfOtherTypesKeepTheirOwnContextOnOneThread() {
		ListHolder lists = new ListHolder();
		TextHolder texts = new TextHolder();
		lists.setContext(List.of("list"));
		texts.setContext("text");
		assertEquals(List.of("list"), lists.getContext());
		assertEquals("text", texts.getContext());
		lists.clearContext();
		texts.clearContext();
	}

	@Test
	void eachThreadKeepsItsOwnContextUntilCleared() throws Exception {
		ListHolder holder = new ListHolder();
		holder.getContext().add("main");
		// The same instance on both calls shows that getContext stores the lazily created context
		// rather than building a new one each time.
		assertSame(holder.getContext(), holder.getContext());
		// supplyAsync runs on a common-pool thread, which gets its own empty context instead of
		// the main thread's list holding "main".
		assertTrue(CompletableFuture.supplyAsync(holder::getContext).get().isEmpty());
		holder.clearContext();
		// After clearContext, the next read creates a fresh empty list again.
		assertTrue(holder.getContext().isEmpty());
		holder.setContext(List.of("set"));
		assertEquals(List.of("set"), holder.getContext());
		holder.clearContext();
	}
}
