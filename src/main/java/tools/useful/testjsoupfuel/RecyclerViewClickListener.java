package tools.useful.testjsoupfuel;

import android.view.View;

/**
 * Told which row of a RecyclerView was tapped.
 */
public interface RecyclerViewClickListener {
    /**
     * Receives the tapped row's view together with its position.
     */
    void onClick(View view, int position);
}
