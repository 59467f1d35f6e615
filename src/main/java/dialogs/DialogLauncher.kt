package dialogs

/** The app's way to show dialogs for a result (DialogNavigator), as screens take it from their component. */
class DialogLauncher @JvmOverloads constructor(@JvmField val navigator: DialogNavigator = DialogNavigator())
