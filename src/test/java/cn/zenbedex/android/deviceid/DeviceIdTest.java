package cn.zenbedex.android.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.core.deviceid.ServiceRegistry;
import cn.zenbedex.android.deviceid.provider.ProviderConfig;
import cn.zenbedex.android.deviceid.provider.ServiceConfig;

import java.security.MessageDigest;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private Application context;
    private String packageName;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        packageName = context.getPackageName();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a registry once to learn the intent its provider number {@code index} binds, then
     * answers that intent's component with the stand-in.
     */
    private void serve(Runnable start, int index, IBinder standIn) {
        ShadowApplication shadow = shadowOf(context);
        start.run();
        // Binds finish on the main looper, so it is idled before the started services are read.
        idle();
        Intent intent = shadow.getAllStartedServices().get(index);
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), standIn);
    }

    @Test
    public void bridgeSourceGivesItsIdsThroughTheServiceRegistry() {
        serve(() -> new ServiceRegistry().start(context), 1, new serviceid.IRemote.Stub() {
            public String getOaid() { return "oaid-1"; }
            public String getUdid() { return "udid-1"; }
            public String getVaid() { return "vaid-1"; }
            public boolean isAvailable() { return true; }
        });
        ServiceRegistry registry = new ServiceRegistry();
        registry.start(context);
        idle();

        assertEquals("oaid-1", registry.getOaid());
        assertEquals("vaid-1", registry.getVaid());
        assertEquals("udid-1", registry.getUdid());
    }

    @Test
    public void aidlProviderGivesItsIdsForThisPackageThroughServiceConfig() {
        serve(() -> new ServiceConfig().start(context), 1, new appidservice.IdService.Stub() {
            // Each id echoes its argument, showing the provider is asked on behalf of this app's
            // package.
            public String getOaid(String caller) { return "oaid:" + caller; }
            public String getUdid(String caller) { return "udid:" + caller; }
            public String getVaid(String caller) { return "vaid:" + caller; }
        });
        ServiceConfig config = new ServiceConfig();
        config.start(context);
        idle();

        assertEquals("oaid:" + packageName, config.getOaid());
        assertEquals("vaid:" + packageName, config.getVaid());
        assertEquals("udid:" + packageName, config.getUdid());
    }

    @Test
    public void vendorProviderGivesItsIdsThroughProviderConfig() {
        serve(() -> new ProviderConfig().start(context), 2, new vendorid.VendorIdService.Stub() {
            public String getOaid() { return "oaid-3"; }
            public String getVaid(String caller) { return "vaid:" + caller; }
            public String getAaid(String caller) { return "aaid:" + caller; }
            public boolean isSupported() { return true; }
        });
        ProviderConfig config = new ProviderConfig();
        config.start(context);
        idle();

        assertEquals("oaid-3", config.getOaid());
        assertEquals("vaid:" + packageName, config.getVaid());
        assertEquals("aaid:" + packageName, config.getAaid());
    }

    @Test
    public void withNoServiceTheRegistriesAnswerNone() {
        ServiceRegistry registry = new ServiceRegistry();
        registry.start(context);
        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.start(context);
        ProviderConfig providerConfig = new ProviderConfig();
        providerConfig.start(context);
        idle();

        assertNull(registry.getOaid());
        assertNull(registry.getUdid());
        assertNull(serviceConfig.getOaid());
        assertNull(providerConfig.getOaid());
        assertNull(providerConfig.getAaid());
    }

    /** Answers IDeviceService's transaction 1 as a remote service would, keeping what it was sent. */
    static final class SignedStandIn extends Binder {
        final List<String[]> calls = new ArrayList<>();
        String answer;
        private String descriptor;

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Returning null makes the proxy send every call through onTransact, as it would for a
            // remote service. The descriptor is kept to check the token.
            this.descriptor = descriptor;
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The interface token the proxy wrote must match before the three strings are read.
            data.enforceInterface(descriptor);
            // The arguments arrive in this order: package name, certificate digest, key.
            calls.add(new String[] {data.readString(), data.readString(), data.readString()});
            // This is the reply layout a generated proxy reads: no exception, then the result
            // string.
            reply.writeNoException();
            reply.writeString(answer);
            return true;
        }
    }

    @Test
    public void signatureProviderSendsPackageCertificateDigestAndKeyThroughIDeviceService() throws Exception {
        byte[] certificate = {0x30, 0x0a, 0x01, 0x7f};
        // A known certificate lets the test recompute its digest below.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(packageName).signatures =
                new Signature[] {new Signature(certificate)};
        SignedStandIn standIn = new SignedStandIn();
        serve(() -> new ProviderConfig().start(context), 1, standIn);
        ProviderConfig config = new ProviderConfig();
        config.start(context);
        idle();

        standIn.answer = "signed-id";
        assertEquals("signed-id", config.getOaid());
        assertEquals("signed-id", config.getVaid());
        assertEquals("signed-id", config.getAaid());

        // each answer asks first for support (the OAID), then for its own id
        Set<String> keys = new HashSet<>();
        // Even-indexed calls are support checks and all carry the OAID key. The odd ones are the
        // three getters, each with its own key.
        for (int i = 1; i < 6; i += 2) {
            String[] call = standIn.calls.get(i);
            assertEquals(packageName, call[0]);
            assertEquals(standIn.calls.get(0)[2], standIn.calls.get(i - 1)[2]);
            keys.add(call[2]);
        }
        assertEquals(3, keys.size());
        assertEquals(standIn.calls.get(0)[2], standIn.calls.get(1)[2]);

        // the digest of the signing certificate, by one of the platform's digests
        String digest = standIn.calls.get(1)[1];
        boolean matches = false;
        // No single digest algorithm is assumed, so a match by any digest the platform offers
        // passes.
        for (String algorithm : Security.getAlgorithms("MessageDigest")) {
            try {
                matches |= HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(certificate)).equals(digest);
            } catch (RuntimeException e) {
                // a digest that takes only fixed-size input
            }
        }
        assertTrue(digest, matches);

        // an empty reply counts as no id, so the provider is unsupported
        standIn.answer = "";
        assertNull(config.getOaid());
    }
}
