/*
 * Plain main entry that logs a marker and obtains the MyContentManager singleton once.
 */
package my.unittest;

import android.util.Log;

import com.cyravan.ielts101.model.MyContentManager;

public class TestMain {
	
	public void testXmlRead() 
	{
		Log.d("testxml","begin read");
		MyContentManager cm=MyContentManager.getInstance();
	}
	
	  public static void main(String[] args) {
		  TestMain test = new TestMain();
		  test.testXmlRead();
	  }
}
