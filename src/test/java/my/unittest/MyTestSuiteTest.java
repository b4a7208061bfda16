/*
 * Runs the JUnit 3 suite in my.unittest through the text runner and expects exactly one test,
 * which passes. It then calls TestMain.main and checks that the book singleton read two parts.
 */
package my.unittest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyravan.ielts101.model.MyContentManager;

import junit.framework.TestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTestSuiteTest {

	@Test
	public void authorsChecksReadTheBook() {
		TestResult result = junit.textui.TestRunner.run(new MyTestSuite());
		assertEquals(1, result.runCount());
		assertTrue(result.wasSuccessful());
		TestMain.main(new String[0]);
		// getInstance builds only once, so this sees whatever the first caller in the process
		// loaded.
		assertEquals(2, MyContentManager.getInstance().theBookInfo.partList.size());
	}
}
