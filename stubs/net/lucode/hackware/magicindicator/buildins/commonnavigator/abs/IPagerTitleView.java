// Stands in for MagicIndicator's IPagerTitleView, under its renamed members: a = onEnter, b = onDeselected, c = onSelected, d = onLeave.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void a(int index, int totalCount, float enterPercent, boolean leftToRight);

    void b(int index, int totalCount);

    void c(int index, int totalCount);

    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
