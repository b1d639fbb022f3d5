insert into t_user (id, name) values (1, 'Zhang San'), (2, 'Li Si'), (3, 'Wang Wu');
insert into locale_language (language, country, is_default, order_num) values ('zh', null, true, 1), ('en', null, false, 2);
