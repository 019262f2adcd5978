/*
 * This contract lacks the library's onDetachFromMagicIndicator and notifyDataSetChanged.
 */
package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator's navigator contract (net.lucode.hackware:magicindicator). */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
