package entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a multi-type list (organisation tree, sign-in calendar): its itemType picks the layout. */
interface OrgListItem : MultiItemEntity
