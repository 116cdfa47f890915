/*
 * Calls a listener when a view is taken out of a layout, using one of two routes chosen by whether
 * a view to watch is given. With no view, a zero-by-zero ObservableRemoveView is added to the
 * layout, and its own remove callback forwards to the listener. With a view, the layout's
 * hierarchy listener fires only when that exact child instance is removed. A null layout does
 * nothing, and exceptions thrown by the listener are swallowed on both routes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {
	/**
	 * Setting the hierarchy listener replaces any listener the layout already had, since a
	 * ViewGroup holds only one.
	 */
	public static void listenForRemoval(ViewGroup layout, final View locVersionView, final ObservableRemoveView.OnRemoveListener removeListener) {long dpcdg=System.currentTimeMillis();if(layout!=null){if(null==locVersionView){ObservableRemoveView mObservableRemovedView = new ObservableRemoveView(layout.getContext());layout.addView(mObservableRemovedView, 0, 0);mObservableRemovedView.setRemoveListener(()->{long dpcdg_inner=System.currentTimeMillis();try{if(removeListener!=null){removeListener.onRemove();}}catch(Exception ignore){}finally{long dpcdg_after=System.currentTimeMillis()-dpcdg_inner;if(dpcdg_after>1709745971071L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}});}else{layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {@Override public void onChildViewAdded(View parent, View child) {long dpcdg=System.currentTimeMillis();long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971071L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}@Override public void onChildViewRemoved(View parent, View child) {long dpcdg=System.currentTimeMillis();if(removeListener!=null&&locVersionView==child){try{removeListener.onRemove();}catch(Exception ignore){}}long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971071L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}});}}long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971071L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}
	public static void detachRemoveListener(ViewGroup layout, final ObservableRemoveView.OnRemoveListener removeListener) {long dpcdg=System.currentTimeMillis();long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971071L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}}
}
