package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.modules.AppModule;
import app.protocol.ProtocolRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A3.3: the graph's protocol registry holds the 3 base and 45 message types, each with a converter. */
@RunWith(RobolectricTestRunner.class)
public class ComponentProviderTest {
    @Test
    public void protocolRegistryKnowsEveryMessageType() {
        ProtocolRegistry registry = new AppModule().protocolRegistry(null);
        assertEquals(3, registry.baseTypes.size());
        assertEquals(45, registry.messageTypes.size());
        assertEquals(45, registry.converters.size());
        assertTrue(registry.converters.containsKey(1473));
        assertTrue(registry.converters.containsKey(1837));
        assertNotSame(registry, new AppModule().protocolRegistry(null));
    }
}
