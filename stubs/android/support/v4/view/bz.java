/*
 * Stand-in for the support library's page-change listener base, known to this project's code only
 * by its short name in an obfuscated build, which no registry serves. It hands on to support-v4
 * r7: ViewPager's page-selected call goes to a(int).
 */
package android.support.v4.view;

public class bz extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    public void a(int position) {
    }
}
