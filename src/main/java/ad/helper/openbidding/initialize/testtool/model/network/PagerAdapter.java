/*
 * Feeds a ViewPager2 from a list of prebuilt fragments: createFragment returns the instance added
 * at that position, and the page count is the list size. Add the fragments before the pager reads
 * the count, because adding does not notify the adapter.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle){
        super(fragmentManager, lifecycle);

    }

    public void addFrag(Fragment frag) {
        mFragmentList.add(frag);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
