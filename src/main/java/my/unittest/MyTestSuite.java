/*
 * JUnit suite that runs the tests in bookxmlReadTest.
 */
package my.unittest;

import junit.framework.TestSuite;

public class MyTestSuite extends TestSuite {
	public MyTestSuite() 
	{
	  
	  addTestSuite(bookxmlReadTest.class);  
	 }
}
