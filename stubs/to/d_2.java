// Stands in for MagicIndicator's renamed IPagerTitleView.
package to;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
