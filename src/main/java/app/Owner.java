/*
 * One entry of a list the server offered: asks to confirm it, then sends the choice.
 */
package app;

public final class Owner implements Action {
    private final OpenListAction list;
    private final FrameData frameData;
    private final int index;

    Owner(OpenListAction list, FrameData frameData, int index) {
        this.list = list;
        this.frameData = frameData;
        this.index = index;
    }

    public final void run() {
        int id = this.frameData.frameIds[this.index];
        Game.showChoice(new StringBuffer("Chọn ").append(Strings.names[id]).append("?").toString(),
                new SelectAction(this.list.source, id), new CancelDialogAction(this));
    }
}
