package com.sellerex.books24002;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreAppIdsTypedByClassAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                // Bits 16 to 23 hold the type byte, so 0x7f020001 gives type 0x02.
                int idType = (id >> 16) & 0xff;
                // The top byte must be 0x7f, and the unsigned shift keeps the sign bit out of the
                // comparison.
                assertTrue(f + " is no app id", id >>> 24 == 0x7f);
                if (type == null) {
                    type = idType;
                    // The first field of each nested class fixes its type, and no two classes may
                    // claim the same one.
                    assertTrue(c + " shares its type byte", types.add(type));
                }
                assertTrue(f + " has another type", type == idType);
                assertTrue(f + " repeats an id", ids.add(id));
            }
        }
        // Without this check the test would pass vacuously when R declares no fields.
        assertTrue("no ids", !ids.isEmpty());
    }
}
