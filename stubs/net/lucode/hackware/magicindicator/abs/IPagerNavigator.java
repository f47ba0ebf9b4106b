// Stands in for MagicIndicator's navigator interface.
package net.lucode.hackware.magicindicator.abs;

/**
 * No attach or detach callbacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
