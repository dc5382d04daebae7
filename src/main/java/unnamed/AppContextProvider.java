/*
 * Declares access to an Android Context and a get and set pair for the Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppContextProvider {
    public Context getContext();

    public Application getApplication();

    public void setApplication(Application application);
}
