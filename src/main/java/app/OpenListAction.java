/*
 * Builds one soft key per frame id, each labelled from Strings.names and bound to an Owner holding
 * this action, the frame data and the index. It then opens them with Game.listMenu.open(items, 3),
 * and does nothing when there is no frame data.
 */
package app;

import java.util.Vector;

public final class OpenListAction implements Action {
   final GameScene source;

   OpenListAction(GameScene source) {
      this.source = source;
   }

   public final void run() {
      FrameData frameData;
      if((frameData = Resources.getFrameData()) == null) {
         return;
      }
      Vector items = new Vector();

      for(int i = 0; i < frameData.frameIds.length; ++i) {
         int index = i;
         items.addElement(new SoftKey(Strings.names[frameData.frameIds[index]], new Owner(this, frameData, index)));
      }

      Game.listMenu.open(items, 3);
   }
}
