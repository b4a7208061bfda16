/*
 * Exercises DatebaseHelp's learn-state table against the SQLite database Robolectric provides:
 * inserts, lookups by part and item index, listing, deletion and the table-existence check. JUnit
 * makes a new instance for each test method, so the helper field is built again for each test.
 */
package com.cyravan.ielts101.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyravan.ielts101.entity.MyLearnStateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatebaseHelpTest {
	private final DatebaseHelp db = new DatebaseHelp(RuntimeEnvironment.getApplication());

	@Test
	public void insertsQueriesListsAndDeletesLearningStates() {
		assertTrue(db.insertIntoMyLearnStateTable(state(0, 1, 1)) > 0);
		assertTrue(db.insertIntoMyLearnStateTable(state(1, 0, 2)) > 0);
		// A lookup must match both indices: (0,1) was inserted and is found, while (1,1) was not.
		assertTrue(db.queryStateByIdx(0, 1));
		assertFalse(db.queryStateByIdx(1, 1));

		List<MyLearnStateEntity> all = db.queryAllLearnState();
		assertEquals(2, all.size());
		// This relies on rows listing in insertion order, so index 1 is the second insert, with
		// part 1, item 0 and state 2.
		assertEquals(1, all.get(1).getPartIdx());
		assertEquals(0, all.get(1).getItemIdx());
		assertEquals(2, all.get(1).getState());

		assertTrue(db.deleteStateByIdx(0, 1));
		assertFalse(db.queryStateByIdx(0, 1));
		// A delete that matches no row returns false, so deleting the same row again reports
		// nothing removed.
		assertFalse(db.deleteStateByIdx(0, 1));
		assertEquals(1, db.queryAllLearnState().size());
	}

	@Test
	public void tabIsExistAnswersForATableName() {
		// Spaces around the name are accepted, and a null name gives false rather than an
		// exception.
		assertTrue(db.tabIsExist(" MY_LEARN_STATE_TABLE "));
		assertFalse(db.tabIsExist("NO_SUCH_TABLE"));
		assertFalse(db.tabIsExist(null));
	}

	private static MyLearnStateEntity state(int partIdx, int itemIdx, int state) {
		MyLearnStateEntity entity = new MyLearnStateEntity();
		entity.setPartIdx(partIdx);
		entity.setItemIdx(itemIdx);
		entity.setState(state);
		return entity;
	}
}
