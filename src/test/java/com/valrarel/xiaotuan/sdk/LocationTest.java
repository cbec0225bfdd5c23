package com.valrarel.xiaotuan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.api.mapapi.LocationManager;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Location: the home screen starts the AMap client once the permission is granted, and a fix
 * saves the region the goods detail asks stock for. There is no fix here, so the test hands one
 * to the listener the app registered with the client.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * The AMap SDK reports to its own servers: requests to any host but this machine go to a closed
     * local port. It stays set for the rest of the run, as the SDK's threads outlive the test.
     */
    private static final ProxySelector LOCAL_ONLY = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    @Before
    public void setUp() {
        ProxySelector.setDefault(LOCAL_ONLY);
        Screens.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivity();
    }

    /** The listeners the SDK's client holds (its fields are obfuscated, so they are looked up by type). */
    private static List<AMapLocationListener> listeners(AMapLocationClient client) throws IllegalAccessException {
        List<AMapLocationListener> found = new ArrayList<>();
        for (Field field : AMapLocationClient.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object inner = field.get(client);
            if (inner == null || inner.getClass().getName().startsWith("android.")) {
                continue;
            }
            for (Field f : inner.getClass().getDeclaredFields()) {
                if (List.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    Object list = f.get(inner);
                    if (list != null) {
                        for (Object o : (List<?>) list) {
                            if (o instanceof AMapLocationListener) {
                                found.add((AMapLocationListener) o);
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    private static List<AMapLocationListener> startHome() throws Exception {
        LocationManager.mLocationClient = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        AMapLocationClient client = LocationManager.mLocationClient;
        assertNotNull("location client", client);
        List<AMapLocationListener> listeners = listeners(client);
        assertEquals(1, listeners.size());
        return listeners;
    }

    private static AMapLocation fix(int errorCode) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setProvince("浙江省");
        location.setCity("杭州市");
        location.setDistrict("西湖区");
        return location;
    }

    @Test
    public void homeLocatesAndSavesTheRegion() throws Exception {
        Hawk.delete("province");
        startHome().get(0).onLocationChanged(fix(0));
        assertEquals("浙江省", Hawk.get("province"));
        assertEquals("杭州市", Hawk.get("city"));
        assertEquals("西湖区", Hawk.get("area"));
    }

    @Test
    public void failedFixKeepsTheSavedRegion() throws Exception {
        Hawk.put("province", "江苏省");
        startHome().get(0).onLocationChanged(fix(12));
        assertEquals("江苏省", Hawk.get("province"));
    }
}
