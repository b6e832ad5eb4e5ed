package sticker

/** A row of the sticker lists: a sticker pack, an ad or a loading row. */
interface ListItem : com.bralerix.data.model.Item
