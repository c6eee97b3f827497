/*
 * Turns the login parameters delivered to this screen into a LoginParams object, hands it to the
 * login state store and then moves on to ModuleActivity. The parameters come from the intent's
 * extras and from the query of its data URI. Extras arriving through onNewIntent are merged into
 * the current intent, so the next onResume sees them. Each resume runs the whole flow once and
 * then finishes with a fade transition.
 */
package welbemex.tordelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import au.edu.uow.myuow.R;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import base.BaseLoginActivity;
import base.LoginHost;

import app.dependencies.EntryPointDependencies;
import app.dependencies.EntryPointDependenciesHolder;
import app.dependencies.EntryPointDependenciesImpl;

import java.util.Iterator;
import java.util.LinkedHashMap;

import welbemex.tordelor.application.TordelorApplication;

import login.LoginParams;
import app.login.LoginParamsHandler;

import tordelor.auth.AppStorage;

public class LoginActivity extends BaseLoginActivity implements LoginHost {

    /**
     * Fetched when the activity object is constructed, from the application's static instance.
     * onResume fetches the dependencies again through getApplication().
     */
    public final EntryPointDependencies appComponent = EntryPointDependenciesHolder.instance.getDependencies(TordelorApplication.instance);

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

    }

    // Merges the extras of the new intent into the current one.
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // putExtras overwrites keys that are already present and keeps the others.
            getIntent().putExtras(extras);
        }
        timber.log.Timber.Forest.d("new intent", new Object[0]);
    }

    @Override
    public final void onResume() {
        // Storage is loaded before the base class resumes and before the login parameters are
        // handled.
        AppStorage.load();
        super.onResume();
        timber.log.Timber.Forest.d("resume login activity", new Object[0]);
        if (findViewById(R.id.loginLoader) != null) {
            findViewById(R.id.loginLoader).setVisibility(View.VISIBLE);
        }

        Bundle bundle = loginExtras(getIntent());
        Iterable iterable = bundle.keySet();
        // Sizes the map for the key count. For example, 5 keys give a mapCapacity of 7, which is
        // below the floor, so the map starts at 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = iterable.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                // Reached once every key has been copied. The store acts only if it accepts the
                // parameters, but ModuleActivity is started and this screen finished either way.
                LoginParams loginParams = LoginParams.Companion.fromMap(map, null);
                EntryPointDependencies dependencies = EntryPointDependenciesHolder.instance.getDependencies((TordelorApplication) getApplication());
                LoginParamsHandler handler = ((EntryPointDependenciesImpl) dependencies).getLoginStateStore();
                if (handler.canHandle(loginParams)) {
                    handler.handle(loginParams);
                }
                startActivity(new Intent(this, ModuleActivity.class));
                finish();
                return;
            }
            Object next = iterator.next();
            String key = (String) next;
            Object value = bundle.get(key);
            // Each value is stored as its toString() text, and a null value stays null.
            String text = value != null ? value.toString() : null;
            map.put(key, text);
        }

    }

    /**
     * The intent's extras plus, for a login return link (tordelor://kgologin_return?...), its query
     * parameters; empty when the intent carries neither.
     */
    public static Bundle loginExtras(Intent intent) {
        Bundle bundle = new Bundle();
        android.net.Uri data = intent.getData();
        // getQueryParameterNames only works on hierarchical URIs, so an opaque data URI adds
        // nothing.
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                bundle.putString(name, data.getQueryParameter(name));
            }
        }
        if (intent.getExtras() != null) {
            // Extras are copied after the query, so they win for a shared key. With code=abc in
            // the URI and code=xyz as an extra, the bundle holds xyz.
            bundle.putAll(intent.getExtras());
        }
        return bundle;
    }
}
