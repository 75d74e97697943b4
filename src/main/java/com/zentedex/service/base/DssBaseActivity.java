package com.zentedex.service.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zentedex.service.R;

/**
 * Base of the app's screens: sets the subclass's layout as the content view before the subclass binds its
 * views, and the layout's Toolbar (R.id.toolbar, where it has one) as the action bar.
 */
public abstract class DssBaseActivity extends AppCompatActivity {

    /**
     * The layout this screen shows.
     */
    protected abstract int getLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
    }

    /**
     * Adds the fragment to the container under the tag.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerViewId, fragment, fragmentTag)
                .commit();
    }
}
