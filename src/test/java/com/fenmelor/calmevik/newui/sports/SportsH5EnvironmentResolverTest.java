package com.fenmelor.calmevik.newui.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SportsH5EnvironmentResolverTest {

    /** A stored environment wins over the build; without one, debug builds get test and release builds prod. */
    @Test
    public void storedEnvironmentWinsThenDebugThenBuildType() {
        assertEquals("pre", SportsH5EnvironmentResolver.resolveEnvironmentName("BETA", true, "release"));
        assertEquals("test", SportsH5EnvironmentResolver.resolveEnvironmentName(null, true, "release"));
        assertEquals("prod", SportsH5EnvironmentResolver.resolveEnvironmentName("other", false, "release"));
        assertEquals("pre", SportsH5EnvironmentResolver.resolveEnvironmentName(null, false, "beta"));
    }

    /** The H5 package comes from the environment's zip; an unknown environment is refused. */
    @Test
    public void zipAddressFollowsTheEnvironmentAndRefusesUnknownOnes() {
        assertEquals("https://assets.example/sport-health/sportshealth_prod.zip", SportsH5EnvironmentResolver.resolveZipUrl("prod"));
        assertThrows(IllegalArgumentException.class, () -> SportsH5EnvironmentResolver.resolveConfigUrl("Prod"));
    }
}
