/*
 * Android test that passes as long as MyContentManager.getInstance() completes without throwing.
 */
package my.unittest;

import android.test.AndroidTestCase;
import android.util.Log;

import com.cyravan.ielts101.model.MyContentManager;

public class bookxmlReadTest extends AndroidTestCase {
	public void testXmlRead() 
	{
		Log.d("testxml","begin read");
		MyContentManager cm=MyContentManager.getInstance();
	}
}
