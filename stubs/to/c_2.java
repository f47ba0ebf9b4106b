// Stands in for MagicIndicator's renamed IPagerIndicator.
package to;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
