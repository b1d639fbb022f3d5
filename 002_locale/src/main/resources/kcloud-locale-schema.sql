create table if not exists locale_language (
    language varchar(16) not null,
    country varchar(16),
    is_default boolean,
    order_num int
);

create table if not exists locale_field_item (
    locale_field_item_id varchar(64) not null primary key,
    table_name varchar(64) not null,
    primary_key varchar(64) not null,
    field_name varchar(64) not null,
    language varchar(16) not null,
    country varchar(16),
    content varchar(2000)
);
