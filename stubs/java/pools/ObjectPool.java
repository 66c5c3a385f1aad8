package pools;

import androidx.core.util.Pools;

/**
 * A pool of reusable objects (androidx.core.util.Pools.SimplePool; constraintlayout-core has a
 * package-private twin). The second argument is the minifier's merge tag and means nothing.
 */
public class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxPoolSize, int tag) {
        super(maxPoolSize);
    }
}
